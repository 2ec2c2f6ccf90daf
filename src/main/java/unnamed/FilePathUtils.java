/*
 * Turns a content or document Uri into a filesystem path, and decodes a down-sampled bitmap from a
 * path. getPath picks a branch by document type, scheme or authority, and queries the media
 * provider for one column through getDataColumn; decodeSampledBitmap reads the image bounds first,
 * then decodes with a power-of-two sample size.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FilePathUtils {

    static {
        StringDecoder.decode("");
    }

    /**
     * Returns the projected column from the first row, or null when the cursor is null or empty;
     * the cursor is closed on both the normal and the throwing path.
     */
    public static String getDataColumn(Context context, Uri uri, String str, String[] strArr) {
        StringDecoder.decode("");
        String[] strArr2 = {StringDecoder.decode("")};
        Cursor query = null;
        String string = null;
        try {
            query = context.getContentResolver().query(uri, strArr2, str, strArr, null);
            if (query != null && query.moveToFirst()) {
                string = query.getString(query.getColumnIndexOrThrow(StringDecoder.decode("")));
            }
        } catch (Throwable th) {
            if (query != null) {
                query.close();
            }
            throw th;
        }
        if (query != null) {
            query.close();
        }
        return string;
    }

    public static String getPath(Context context, Uri uri) {
        Uri uri2;
        String str = null;
        // Non-document Uris are handled by scheme, document Uris by authority, tested in turn;
        // when nothing matches the result stays null.
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
                str = StringDecoder.decode("").equals(uri.getAuthority()) ? uri.getLastPathSegment() : getDataColumn(context, uri, null, null);
            } else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
                str = uri.getPath();
            }
        } else if (StringDecoder.decode("").equals(uri.getAuthority())) {
            String[] split = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(""));
            if (StringDecoder.decode("").equalsIgnoreCase(split[0])) {
                str = Environment.getExternalStorageDirectory() + StringDecoder.decode("") + split[1];
            }
        } else if (StringDecoder.decode("").equals(uri.getAuthority())) {
            // The document ID is parsed as a long and appended to a base Uri; a non-numeric ID
            // makes Long.valueOf throw NumberFormatException to the caller.
            str = getDataColumn(context, ContentUris.withAppendedId(Uri.parse(StringDecoder.decode("")), Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue()), null, null);
        } else if (StringDecoder.decode("").equals(uri.getAuthority())) {
            // The ID's first part selects the images, video or audio content Uri; any other type
            // gives null, otherwise the second part is the single selection argument.
            String[] split2 = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(""));
            String str2 = split2[0];
            if (StringDecoder.decode("").equals(str2)) {
                uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if (StringDecoder.decode("").equals(str2)) {
                uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if (StringDecoder.decode("").equals(str2)) {
                uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                uri2 = null;
            }
            StringDecoder.decode("");
            str = uri2 != null ? getDataColumn(context, uri2, StringDecoder.decode(""), new String[]{split2[1]}) : null;
        }
        return str;
    }

    public static Bitmap decodeSampledBitmap(String str, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        try {
            File file = new File(str);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating pixels; the
            // stream is reopened for the second pass.
            options.inJustDecodeBounds = true;
            try (FileInputStream input = new FileInputStream(file)) {
                BitmapFactory.decodeStream(input, null, options);
            }
            // Doubles sampleSize while one more halving keeps both sides at or above the request.
            // Example: 4000x3000 with 1000x1000 requested reaches 2, since 1000x750 fails on
            // height, giving about 2000x1500.
            while (true) {
                if (options.outWidth / sampleSize / 2 < reqWidth || options.outHeight / sampleSize / 2 < reqHeight) {
                    break;
                }
                sampleSize *= 2;
            }
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = sampleSize;
            try (FileInputStream input = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(input, null, options2);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
