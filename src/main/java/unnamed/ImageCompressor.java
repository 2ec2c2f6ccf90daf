/*
 * Shrinks an image to a JPEG file. The constructor reads only the source's dimensions; compress()
 * picks a sample size from them, decodes, rotates JPEGs by their orientation and writes quality-60
 * JPEG bytes to the target file. source.open() is called several times, so each call must return a
 * fresh stream from the start of the image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import top.zibin.luban.Checker;

public class ImageCompressor {

    public CompressSource source;
    public File file;
    public int width;
    public int height;

    public ImageCompressor(CompressSource source, File file,
                           boolean isOriginExif) throws IOException {
        this.file = file;
        this.source = source;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;

        BitmapFactory.decodeStream(source.open(), null, options);

        this.width = options.outWidth;
        this.height = options.outHeight;


    }

    public File compress() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // Odd sides are rounded up to even in the fields themselves, so a later call sees the
        // already-rounded values.
        if (width % 2 == 1) {
            width += 1;
        }

        if (height % 2 == 1) {
            height += 1;
        }

        int longSide = Math.max(width, height);
        // sample size chosen from the aspect ratio and the long side
        float ratio = (float) Math.min(width, height) / longSide;
        int scale = 1;
        // For example, 4000x3000 gives ratio 0.75 and long side 4000, so scale 2; 1080x1920 gives
        // ratio 0.5625, so 1920 / 1280 = 1; 1000x3000 gives ratio about 0.333, so ceil(3000 /
        // 3840) = 1.
        if (ratio <= 1.0F && ratio > 0.5625) {
            if (longSide >= 1664) {
                if (longSide < 4990) {
                    scale = 2;
                } else if (longSide > 4990 && longSide < 10240) {
                    scale = 4;
                } else if (longSide / 1280 != 0) {
                    scale = longSide / 1280;
                }
            }
        } else if (ratio <= 0.5625 && ratio > 0.5) {
            if (longSide / 1280 != 0) {
                scale = longSide / 1280;
            }
        } else {
            scale = (int) Math.ceil(longSide / (1280.0 / ratio));
        }

        options.inSampleSize = scale;
        Bitmap tagBitmap = BitmapFactory.decodeStream(source.open(), null, options);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Only JPEG sources are rotated, using the orientation angle read from another fresh
        // stream.
        if (Checker.SINGLE.isJPG(source.open())) {
            int angle = Checker.SINGLE.getOrientation(source.open());
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            tagBitmap = Bitmap.createBitmap(tagBitmap, 0, 0, tagBitmap.getWidth(),
                    tagBitmap.getHeight(), matrix, true);
        }
        tagBitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        // The scaled bitmap is recycled once its bytes are in the buffer, before the file is
        // written.
        tagBitmap.recycle();

        FileOutputStream fos = new FileOutputStream(file);
        fos.write(stream.toByteArray());
        fos.flush();
        fos.close();
        stream.close();

        return file;
    }
}
