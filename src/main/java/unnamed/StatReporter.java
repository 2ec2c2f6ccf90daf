/*
 * Queues statistics events to a StatFlushHandler and schedules flushes on a dedicated
 * HandlerThread. Each event becomes a Stat sent as message 104 to the dispatcher's handler. A
 * self-posted runnable later asks the dispatcher to flush, and flushScheduled skips a new post
 * while one is pending.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.xiang.yun.common.statistics.cache.repository.Stat;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class StatReporter implements StatListener, Runnable, Flushable {
    /**
     * Every self-posted flush waits this 15000 ms.
     */
    public static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15 /* seconds */);

    public volatile boolean flushScheduled;

    public final StatFlushHandler dispatcher;
    public Handler workerHandler;

    public StatReporter(StatConfig configureProvider) {
        dispatcher = new StatFlushHandler(configureProvider, this);
        final String name = StringDecoder.decode("");
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        workerHandler = new Handler(thread.getLooper(), null);

        // Message 101 goes out before any flush is requested.
        Message message = dispatcher.handler.obtainMessage(101);
        dispatcher.handler.sendMessage(message);

        dispatcher.scheduleFlush(1);
        this.scheduleFlush(1);
    }

    @Override
    public void onEvent(String eventName, JSONObject content) {
        Stat stat = new Stat();
        stat.sessionId = DeviceInfoHelper.generateDeviceUuid();
        stat.eventName = eventName;
        stat.content = content == null ? "" : content.toString();
        stat.statCacheTime = Clock.now();
        // New stats start as neither upload-enabled nor uploaded.
        stat.uploadEnable = false;
        stat.uploadSuccess = false;

        Message msg = dispatcher.handler.obtainMessage(104, stat);
        dispatcher.handler.sendMessage(msg);

        dispatcher.scheduleFlush(20);
        this.scheduleFlush(3);
    }

    @Override
    public void flush() {
        // 强制刷新
        dispatcher.scheduleFlush(0);
    }

    public void scheduleFlush(int delayTime) {
        final String TAG = StringDecoder.decode("");
        if (flushScheduled) {
            return;
        }
        flushScheduled = true;
        StringDecoder.decode("");
        // Posts this runnable to the worker thread after FLUSH_DELAY_MS.
        workerHandler.postDelayed(this, FLUSH_DELAY_MS);
    }

    @Override
    public void run() {
        // Clearing the flag first lets the next event schedule a fresh post.
        flushScheduled = false;
        dispatcher.scheduleFlush(0);
    }
}
