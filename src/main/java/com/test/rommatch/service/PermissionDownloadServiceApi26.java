/*
 * Performs the same start and cancel action dispatch as a JobIntentService, so the support library
 * queues the work and runs it on its background thread. On a start action it sends one request to
 * requestUrl with a DownloadCallbackApi26 built on this service. It then keeps the work thread
 * busy until downloadFinished turns true, because JobIntentService treats work as complete once
 * onHandleWork returns. The remaining overrides call the superclass and return its result.
 */
package com.test.rommatch.service;

import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import com.test.rommatch.bean.PermissionDownloadDto;
import com.test.rommatch.util.RequestUtil;

import java.util.UUID;

import unnamed.DownloadCallbackApi26;
import unnamed.Preconditions;
import unnamed.RomPermissionManager;
import unnamed.StringDecoder;

public class PermissionDownloadServiceApi26 extends JobIntentService {

    public static final String startDownloadAction = StringDecoder.decode("");
    public static final String cancelDownloadAction = StringDecoder.decode("");

    public static final String extraKeyOne = StringDecoder.decode("");
    public static final String extraKeyTwo = StringDecoder.decode("");

    public static final String requestUrl = StringDecoder.decode("");


    public String cachedKey;

    /**
     * Volatile, so a write from another thread is seen by the waiting loop; otherwise the loop
     * could keep reading a cached false.
     */
    public volatile boolean downloadFinished;

    static {
        UUID.randomUUID().hashCode();
    }

    @Override
    public boolean isStopped() {
        return super.isStopped();
    }

    public final void cancelDownload() {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    /**
     * Returns only after downloadFinished becomes true. The flag is not reset here, so once set it
     * stays true for later start actions on this instance.
     */
    public final void startDownloadAndWait() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        RequestUtil.request(requestUrl, PermissionDownloadDto.class, null, new DownloadCallbackApi26(this));
        // Block the work thread until the callback reports completion
        while (true) {
            if (downloadFinished) {
                break;
            }
        }
    }

    @Override
    public IBinder onBind(@NonNull Intent intent) {
        IBinder binder = super.onBind(intent);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StringDecoder.decode("");
        StringDecoder.decode("");
        /**
         * 表示任务终止时是否要中断调用onHandleWork方法运行的线程
         */
        setInterruptIfStopped(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The key is fetched lazily on the first work item and kept for the life of the service.
        if(cachedKey == null) {
            cachedKey = Preconditions.getKey(RomPermissionManager.getInstance().appContext);
        }
        if(intent != null) {
            String action = intent.getAction();
            // Null actions fall through both checks, and other actions are ignored.
            if(startDownloadAction.equals(action)) {
                String extraOne = intent.getStringExtra(extraKeyOne);
                String extraTwo = intent.getStringExtra(extraKeyTwo);
                startDownloadAndWait();
            }else if(cancelDownloadAction.equals(action)) {
                String extraOne = intent.getStringExtra(extraKeyOne);
                String extraTwo = intent.getStringExtra(extraKeyTwo);
                cancelDownload();
            }
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        int startCommand = super.onStartCommand(intent, flags, startId);
        return startCommand;
    }

    @Override
    public boolean onStopCurrentWork() {
        // The superclass answer decides whether stopped work is rescheduled.
        boolean onStopCurrentWork = super.onStopCurrentWork();
        return onStopCurrentWork;
    }
}
