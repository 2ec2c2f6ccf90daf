/*
 * Holds compression settings copied from its Builder: a target directory, a quality that defaults
 * to 100, and a list of sources. getDiskCacheDir picks a fixed subdirectory of the external cache
 * directory and creates it if needed. The constructor creates a main-looper Handler with this
 * object as its callback but keeps no reference to it, and handleMessage consumes no message.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageCompressor2 implements Handler.Callback {
    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";

    public String targetDir;
    public int quality;
    public List<CompressSource> sources;


    public ImageCompressor2(Builder builder, NoOpRunnable3 noOpRunnable) {
        this.targetDir = builder.targetDir;
        // The list is shared, not copied, so later changes to the builder's list show up here.
        this.sources = builder.sources;
        this.quality = builder.quality;
        new Handler(Looper.getMainLooper(), this);
    }




    /**
     * Returns null when there is no external cache directory or the subdirectory cannot be made; a
     * false from mkdirs on an already existing directory still counts as success.
     */
    public final File getDiskCacheDir(Context context) {
        File externalCacheDir = context.getExternalCacheDir();
        File cacheDir = null;
        if (externalCacheDir != null) {
            cacheDir = new File(externalCacheDir, DEFAULT_DISK_CACHE_DIR);
            boolean mkdirs = cacheDir.mkdirs();
            if (!mkdirs && (!cacheDir.exists() || !cacheDir.isDirectory())) {
                cacheDir = null;
            }
        } else {
            // The result of the log check is not used; this branch only leads to the null return.
            Log.isLoggable("Luban", Log.ERROR);
        }
        return cacheDir;
    }

    public static class Builder {
        public Context context;
        public String targetDir;
        public int quality = 100;
        public List<CompressSource> sources;

        public Builder(Context context) {
            this.context = context;
            this.sources = new ArrayList<>();
        }


    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false tells the Handler that this callback did not handle the message.
        return false;
    }
}
