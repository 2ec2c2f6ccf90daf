// Stand-in for Luban (not served here): tells JPEG data apart and reads its EXIF rotation.
package top.zibin.luban;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public enum Checker {
    SINGLE;

    /** True when the stream starts with the JPEG signature (FF D8 FF). The stream is closed. */
    public boolean isJPG(InputStream input) {
        if (input == null) return false;
        try (InputStream in = input) {
            byte[] head = new byte[3];
            return in.read(head) == 3 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8 && (head[2] & 0xFF) == 0xFF;
        } catch (IOException e) {
            return false;
        }
    }

    /** Clockwise rotation in degrees that the EXIF orientation asks for. The stream is closed. */
    public int getOrientation(InputStream input) {
        if (input == null) return 0;
        try (InputStream in = input) {
            switch (new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
