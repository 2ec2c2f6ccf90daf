/*
 * Splits a memory budget among Glide's array pool, bitmap pool and memory cache. The Builder
 * collects the device inputs: the ActivityManager, the display metrics and two multipliers that
 * count screens of ARGB pixels. The constructor computes all three sizes once and stores them.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Calculates default sizes for the array pool, the bitmap pool and the memory cache.
 */
public final class MemorySizeCalculator {
    public final int arrayPoolSize;
    public final int bitmapPoolSize;
    public final int memoryCacheSize;
    public final Context context;

    public MemorySizeCalculator(Builder builder) {
        this.context = builder.context;
        // The array pool takes 2 MiB on low-RAM devices and 4 MiB otherwise. It is subtracted
        // first from the budget.
        this.arrayPoolSize = builder.activityManager.isLowRamDevice() ? 2097152 : 4194304;
        // The budget is 40% of the memory class, or 33% on low-RAM devices. For example, a class
        // of 256 gives round(268435456 × 0.4) = 107374182 bytes.
        int maxSize = Math.round((float) (builder.activityManager.getMemoryClass() * 1024 * 1024) * (builder.activityManager.isLowRamDevice() ? 0.33F : 0.4F));
        // The cast requires metricsProvider to be a DisplayMetricsProvider. Assigning another
        // MetricsProvider to the public field throws ClassCastException here.
        DisplayMetrics metrics = ((DisplayMetricsProvider) builder.metricsProvider).metrics;
        // Four bytes per pixel. For example, 1080 × 1920 × 4 = 8294400 bytes.
        int screenSize = (metrics.widthPixels * metrics.heightPixels * 4);
        int targetPoolSize = Math.round((float) screenSize * builder.bitmapPoolScreens);
        int targetMemoryCacheSize = Math.round((float) screenSize * builder.memoryCategoryMultiplier);
        int available = maxSize - this.arrayPoolSize;
        // If both targets fit, they are used as they are. For example, 8294400 + 16588800 ≤
        // 103179878.
        if (targetMemoryCacheSize + targetPoolSize <= available) {
            this.memoryCacheSize = targetMemoryCacheSize;
            this.bitmapPoolSize = targetPoolSize;
        } else {
            // Otherwise the available bytes are split in proportion to the two multipliers. With
            // 9000000 available, 1 pool screen and a multiplier of 2, the cache gets 6000000 and
            // the pool gets 3000000.
            int maxSize1 = Math.round(
                    (float) available / (builder.bitmapPoolScreens
                            + builder.memoryCategoryMultiplier) * builder.memoryCategoryMultiplier);
            this.memoryCacheSize = maxSize1;
            this.bitmapPoolSize = Math.round(((float) available / (builder.bitmapPoolScreens + builder.memoryCategoryMultiplier)) * builder.bitmapPoolScreens);
        }

        if (Log.isLoggable("MemorySizeCalculator", 3)) {
            this.formatFileSize(this.memoryCacheSize);
            this.formatFileSize(this.bitmapPoolSize);
            this.formatFileSize(this.arrayPoolSize);
            this.formatFileSize(maxSize);
            builder.activityManager.getMemoryClass();
            builder.activityManager.isLowRamDevice();
        }
    }

    public final String formatFileSize(int size) {
        return Formatter.formatFileSize(this.context, (long) size);
    }

    public static final class DisplayMetricsProvider implements MetricsProvider {
        public final DisplayMetrics metrics;

        public DisplayMetricsProvider(DisplayMetrics metrics) {
            this.metrics = metrics;
        }
    }

    public static final class Builder {
        public static final int defaultPoolMultiplier;

        static {
            // One screen for the pool from API 26 onward, and four screens below it.
            defaultPoolMultiplier = Build.VERSION.SDK_INT < 26 ? 4 : 1;
        }

        public ActivityManager activityManager;
        public float bitmapPoolScreens;
        public final Context context;
        public float memoryCategoryMultiplier;
        public MetricsProvider metricsProvider;

        public Builder(Context context) {
            this.memoryCategoryMultiplier = 2.0F;
            this.bitmapPoolScreens = (float) defaultPoolMultiplier;
            this.context = context;
            this.activityManager = (ActivityManager) context.getSystemService("activity");
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            this.metricsProvider = new DisplayMetricsProvider(metrics);
            // Low-RAM devices on API 26 and above get no bitmap pool. A value of 0 makes
            // bitmapPoolSize 0 in either branch.
            if (Build.VERSION.SDK_INT >= 26 && this.activityManager.isLowRamDevice()) {
                this.bitmapPoolScreens = 0.0F;
            }
        }
    }

    public interface MetricsProvider {
    }
}
