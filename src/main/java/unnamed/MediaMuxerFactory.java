/*
 * Creates the MediaMuxer for a recording from one of three output option types and reports the
 * resulting uri to a consumer. File output writes to a path. Descriptor output writes to the given
 * ParcelFileDescriptor. MediaStore output first inserts an entry and then writes to it. The
 * collector is called only after the muxer is built, so any thrown IOException means it is never
 * called.
 */
package unnamed;

import android.content.ContentValues;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.camera.core.Logger;
import androidx.camera.video.FileDescriptorOutputOptions;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.MediaStoreOutputOptions;
import androidx.camera.video.OutputOptions;
import androidx.camera.video.Recorder;
import androidx.camera.video.internal.compat.Api26Impl;
import androidx.camera.video.internal.utils.OutputUtil;
import androidx.core.util.Consumer;

import java.io.File;
import java.io.IOException;

public final class MediaMuxerFactory implements Recorder.RecordingRecord.MediaMuxerSupplier {
    public final OutputOptions options;
    /**
     * Read only for FileDescriptorOutputOptions; the other option types ignore it.
     */
    public final ParcelFileDescriptor fileDescriptor;

    public MediaMuxerFactory(OutputOptions options, ParcelFileDescriptor fileDescriptor) {
        this.options = options;
        this.fileDescriptor = fileDescriptor;
    }

    /**
     * Creates a MediaMuxer for the configured output options and passes the output uri to the
     * consumer ({@link Uri#EMPTY} for {@link FileDescriptorOutputOptions}).
     */
    @Override
    public MediaMuxer get(int format, final Consumer<Uri> outputUriCollector)
            throws IOException {

        Uri uri = Uri.EMPTY;
        MediaMuxer mediaMuxer;
        if (options instanceof FileOutputOptions) {
            final File file = ((FileOutputOptions) options).getFile();
            // A failed folder creation is only logged, and the MediaMuxer constructor that follows
            // is left to fail if the path is unusable.
            if (!OutputUtil.createParentFolder(file)) {
                Logger.w("Recorder", "Failed to create folder for " + file.getAbsolutePath());
            }

            mediaMuxer = new MediaMuxer(file.getAbsolutePath(), format);
            uri = Uri.fromFile(file);
        } else if (options instanceof FileDescriptorOutputOptions) {
            // The FileDescriptor MediaMuxer constructor exists only from API 26, so older releases
            // throw. The uri stays Uri.EMPTY for this type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mediaMuxer = Api26Impl.createMediaMuxer(fileDescriptor.getFileDescriptor(), format);
            } else {
                throw new IOException(
                        "MediaMuxer doesn't accept FileDescriptor as output " + "destination.");
            }
        } else if (options instanceof MediaStoreOutputOptions) {
            MediaStoreOutputOptions mediaStoreOutputOptions = (MediaStoreOutputOptions) options;
            // The options' values are copied, so adding is_pending does not alter the
            // ContentValues held by the options.
            ContentValues contentValues = new ContentValues(mediaStoreOutputOptions.getContentValues());

            // When IS_PENDING is 1, it is only visible to the creator. It remains hidden to others
            // until the app sets IS_PENDING back to 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put("is_pending", 1);
            }

            uri = mediaStoreOutputOptions.getContentResolver().insert(
                    mediaStoreOutputOptions.getCollectionUri(), contentValues);
            if (uri == null) {
                throw new IOException("Unable to create MediaStore entry.");
            }

            // From API 26 the new entry is opened read-write by descriptor, and that descriptor is
            // closed right after the muxer is built from it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ParcelFileDescriptor parcelFileDescriptor =
                        mediaStoreOutputOptions.getContentResolver().openFileDescriptor(uri, "rw");
                mediaMuxer = Api26Impl.createMediaMuxer(parcelFileDescriptor.getFileDescriptor(),
                        format);
                parcelFileDescriptor.close();
            } else {
                // Before API 26 the muxer needs a file path, so the entry's _data column is
                // resolved, and a missing path is an error.
                String path = OutputUtil.getAbsolutePathFromUri(
                        mediaStoreOutputOptions.getContentResolver(), uri,
                        "_data");
                if (path == null) {
                    throw new IOException("Unable to get path from uri " + uri);
                }

                File file = new File(path);
                if (!OutputUtil.createParentFolder(file)) {
                    Logger.w("Recorder", "Failed to create folder for " + path);
                }
                mediaMuxer = new MediaMuxer(path, format);
            }
        } else {
            // Only these three OutputOptions subtypes are handled; any other type is an
            // AssertionError.
            throw new AssertionError(
                    "Invalid output options type: " + options.getClass().getSimpleName());
        }

        outputUriCollector.accept(uri);
        return mediaMuxer;
    }
}
