/*
 * Resolves media-store content Uris on API 29+ by handing each load to one of two delegates: a
 * loader for File models or a loader for Uri models. The nested factories build it from the
 * registry's File and Uri loaders for InputStream or ParcelFileDescriptor data. buildLoadData keys
 * the load by the Uri alone and wraps a MediaStoreFetcher, which chooses its delegate only when
 * loadData runs. With legacy external storage the fetcher looks up the row's _data path; otherwise
 * it passes the Uri on, requesting the original when ACCESS_MEDIA_LOCATION is granted. cancel and
 * cleanup are forwarded to whichever delegate has been built.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

@RequiresApi(Build.VERSION_CODES.Q)
public final class MediaStoreUriLoader<DataT> implements ModelLoader<Uri, DataT> {
    public final Context appContext;
    public final Class<DataT> dataClass;
    public final ModelLoader<File, DataT> fileLoader;
    public final ModelLoader<Uri, DataT> uriLoader;

    @RequiresApi(29)
    public static final class StreamFactory extends MediaStoreLoaderFactory<InputStream> {
        public StreamFactory(Context context) {
            super(context, InputStream.class);
        }
    }

    @RequiresApi(29)
    public static final class FileDescriptorFactory extends MediaStoreLoaderFactory<ParcelFileDescriptor> {
        public FileDescriptorFactory(Context context) {
            super(context, ParcelFileDescriptor.class);
        }
    }

    /**
     * Shared base for the two factories. Subclasses fix only the data class, and build fetches
     * both delegate loaders from the registry for that class.
     */
    public static abstract class MediaStoreLoaderFactory<DataT> implements ModelLoaderFactory<Uri, DataT> {
        public final Context context;
        public final Class<DataT> dataClass;

        public MediaStoreLoaderFactory(Context context, Class<DataT> dataClass) {
            this.context = context;
            this.dataClass = dataClass;
        }

        @Override
        @NonNull
        public final ModelLoader<Uri, DataT> build(@NonNull MultiModelLoaderFactory registry) {
            // The registry is queried on each build call, so every loader it returns gets
            // delegates typed for this factory's dataClass.
            return new MediaStoreUriLoader<>(this.context, registry.build(File.class, this.dataClass), registry.build(Uri.class, this.dataClass), this.dataClass);
        }
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // Accepts a Uri only when the device runs API 29 or later and
        // CommonUtils.isMediaContentUri also accepts it.
        return Build.VERSION.SDK_INT >= 29 && CommonUtils.isMediaContentUri(uri);
    }

    public MediaStoreUriLoader(Context context, ModelLoader<File, DataT> fileLoader, ModelLoader<Uri, DataT> uriLoader, Class<DataT> dataClass) {
        // Only the application context is kept, so the loader holds no reference to an Activity
        // context passed in.
        this.appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(@NonNull Uri uri, int width, int height, @NonNull GlideOptions options) {
        // Nothing is fetched here. The key is built from the Uri only, so the same Uri with a
        // different width, height or options gets the same key.
        return new ModelLoader.LoadData<>(new ObjectKey(uri), new MediaStoreFetcher<>(this.appContext, this.fileLoader, this.uriLoader, uri, width, height, options, this.dataClass));
    }

    public static final class MediaStoreFetcher<DataT> implements DataFetcher<DataT> {
        /**
         * Single-column projection that buildFetcher uses to read the file path of a media-store
         * row.
         */
        public static final String[] projection = {"_data"};
        /**
         * cancelled and delegate are volatile so that cancel and loadData on different threads see
         * each other's writes. The flag lets a cancel that arrives before any delegate exists
         * still take effect.
         */
        public volatile boolean cancelled;
        public final Context context;
        public final Class<DataT> dataClass;
        @Nullable
        public volatile DataFetcher<DataT> delegate;
        public final ModelLoader<File, DataT> fileLoader;
        public final int height;
        public final GlideOptions options;
        public final Uri uri;
        public final ModelLoader<Uri, DataT> uriLoader;
        public final int width;

        public MediaStoreFetcher(Context context, ModelLoader<File, DataT> fileLoader, ModelLoader<Uri, DataT> uriLoader, Uri uri, int width, int height, GlideOptions options, Class<DataT> dataClass) {
            this.context = context.getApplicationContext();
            this.fileLoader = fileLoader;
            this.uriLoader = uriLoader;
            this.uri = uri;
            this.width = width;
            this.height = height;
            this.options = options;
            this.dataClass = dataClass;
        }

        /**
         * Builds the delegate on demand and reports failure through the callback: an
         * IllegalArgumentException when no fetcher can be built, or the FileNotFoundException from
         * the media-store lookup.
         */
        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super DataT> dataCallback) {
            try {
                DataFetcher<DataT> fetcher = buildFetcher();
                if (fetcher == null) {
                    dataCallback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + this.uri));
                    return;
                }
                // The delegate is published before cancelled is read. A cancel() that ran earlier
                // is caught by the flag check below, and one that runs later finds the delegate
                // and cancels it directly.
                this.delegate = fetcher;
                if (this.cancelled) {
                    // Calling cancel() again forwards the cancel to the delegate that was just
                    // stored. In this case the callback receives neither data nor a failure.
                    cancel();
                } else {
                    fetcher.loadData(priority, dataCallback);
                }
            } catch (FileNotFoundException e) {
                dataCallback.onLoadFailed(e);
            }
        }

        @Nullable
        public final DataFetcher<DataT> buildFetcher() throws FileNotFoundException {
            LoadData loadData;
            DataFetcher<DataT> dataFetcher = null;
            // With legacy external storage the row's file path is looked up and loaded through the
            // File loader; otherwise the Uri itself goes to the Uri loader.
            if (Environment.isExternalStorageLegacy()) {
                ModelLoader<File, DataT> modelLoader = this.fileLoader;
                Uri mediaUri = this.uri;
                File file;
                // Three cases each throw FileNotFoundException naming the Uri: a null cursor, a
                // cursor with no first row, and an empty path.
                Cursor cursor = this.context.getContentResolver().query(mediaUri, projection, null, null, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            if (!TextUtils.isEmpty(path)) {
                                file = new File(path);
                            } else {
                                throw new FileNotFoundException("File path was empty in media store for: " + mediaUri);
                            }
                        } else {
                            throw new FileNotFoundException("Failed to media store entry for: " + mediaUri);
                        }
                    } finally {
                        // The cursor is closed in finally, so it is released both when a path is
                        // read and when an exception is thrown.
                        cursor.close();
                    }
                } else {
                    throw new FileNotFoundException("Failed to media store entry for: " + mediaUri);
                }
                loadData = modelLoader.buildLoadData(file, this.width, this.height, this.options);
            } else {
                Uri requestUri = this.uri;
                // Compares against 0, which is PackageManager.PERMISSION_GRANTED.
                boolean hasMediaLocationPermission = this.context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION") == 0;
                if (hasMediaLocationPermission) {
                    // setRequireOriginal asks the media store for the original content without
                    // location redaction, which requires this permission. Without the permission
                    // the plain Uri is used unchanged.
                    requestUri = MediaStore.setRequireOriginal(requestUri);
                }
                loadData = this.uriLoader.buildLoadData(requestUri, this.width, this.height, this.options);
            }
            if (loadData != null) {
                dataFetcher = loadData.fetcher;
            }
            return dataFetcher;
        }

        @Override
        public void cleanup() {
            // The volatile field is read once, so the null check and the cleanup call act on the
            // same instance.
            DataFetcher<DataT> dataFetcher = this.delegate;
            if (dataFetcher != null) {
                dataFetcher.cleanup();
            }
        }

        @Override
        @NonNull
        public Class<DataT> getDataClass() {
            return this.dataClass;
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            // Media-store content is reported as a local data source.
            return DataSource.LOCAL;
        }

        @Override
        public void cancel() {
            // The flag is set before the delegate is read. This pairs with the publish-then-check
            // order in loadData, so a cancel is not lost whichever call runs first.
            this.cancelled = true;
            DataFetcher<DataT> dataFetcher = this.delegate;
            if (dataFetcher != null) {
                dataFetcher.cancel();
            }
        }
    }
}
