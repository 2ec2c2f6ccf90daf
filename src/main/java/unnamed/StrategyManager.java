package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The ad-strategy files: their downloader, the loader of a placement's ad sources, and what was stored when. */
public final class StrategyManager {
    /** Read before the instance is first taken, so that the holder class is loaded then. */
    public static int initMarker;
    public final FileDownloader downloader;
    public final Loader loader;
    public final Storage storage;

    public static final class Holder {
        public static final StrategyManager INSTANCE = new StrategyManager(PhotoPicker.getContext());
    }

    public StrategyManager(Context context) {
        downloader = new FileDownloader(new AdStrategyCache(context));
        loader = new Loader();
        storage = new Storage(context);
    }

    /** Hands on the ad-source data of a placement that the strategy cache holds. */
    public final class Loader {
        /** Downloads a strategy file into the cache; the callback is told its path. */
        public void fetchStrategy(String key, String url, StringResultCallback<String> callback) {
            downloader.download(key, url, callback);
        }

        public void load(String placementId, String name, ResultCallback2 callback) {
            TaskRunner.execute(() -> {
                File file = downloader.diskCache.getExistingFile(placementId);
                if (file == null) {
                    callback.onError("no ad-source data for " + placementId + " (" + name + ")");
                    return;
                }
                try (InputStream in = new FileInputStream(file)) {
                    byte[] data = new byte[(int) file.length()];
                    int read = 0;
                    for (int n; read < data.length && (n = in.read(data, read, data.length - read)) > 0; ) read += n;
                    callback.onSuccess(new String(data, 0, read, StandardCharsets.UTF_8));
                } catch (IOException e) {
                    callback.onError(e.getMessage());
                }
            });
        }
    }

    /** Records, per store name, when each key's data was last stored. */
    public static final class Storage {
        private final Context context;

        Storage(Context context) {
            this.context = context;
        }

        public void update(String storeName, String key) {
            context.getSharedPreferences(storeName, Context.MODE_PRIVATE).edit()
                    .putLong(key, System.currentTimeMillis()).apply();
        }
    }
}
