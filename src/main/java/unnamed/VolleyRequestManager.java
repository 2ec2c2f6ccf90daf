/*
 * Keeps one lazily built Volley RequestQueue per process, using a disk cache under the app cache
 * directory and HurlStack networking, and separately builds a static thread pool sized from the
 * CPU count.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class VolleyRequestManager {
    public static RequestQueue requestQueue;
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Example: 4 cores give a core size of 5 and a maximum of 9.
     */
    public static final int corePoolSize = cpuCount + 1;
    public static final int maxPoolSize = cpuCount * 2 + 1;
    public static final ThreadFactory threadFactory = new ThreadFactory() {
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(""));
            String name = StringBuilderUtils.appendCounter(this.threadNumber, builder);
            return new Thread(runnable, name);
        }
    };
    /**
     * ThreadPoolExecutor grows past the core size only once these 128 slots are full, and rejects
     * tasks when both queue and pool are full.
     */
    public static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>(128);
    public static final Executor executor;

    /**
     * synchronized so concurrent first calls build and start a single queue.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = createRequestQueue(context);
        }

        return requestQueue;
    }

    public static RequestQueue createRequestQueue(Context context) {
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(""));
        // Dispatcher threads are maxPoolSize clamped to 4..6: one core gives 4, two give 5, three
        // or more give 6.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, Math.max(maxPoolSize, 4)));
        queue.start();
        return queue;
    }

    static {
        new ArrayDeque<>();
        ThreadPoolExecutor pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1L, TimeUnit.SECONDS, taskQueue, threadFactory);
        executor = pool;
    }
}
