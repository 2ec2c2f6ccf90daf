/*
 * Runs as a foreground IntentService that, on a start action, sends one request to requestUrl for
 * a PermissionDownloadDto, with a ScriptDownloadConsumer built on this service as the callback. On
 * Android O and later, onCreate and onStartCommand both promote the service to the foreground with
 * notification id 15000, and onDestroy removes that notification. Intents are handled one at a
 * time on the IntentService worker thread.
 */
package com.test.rommatch.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.test.rommatch.R;
import com.test.rommatch.bean.PermissionDownloadDto;
import com.test.rommatch.util.RequestUtil;

import unnamed.Preconditions;
import unnamed.RomPermissionManager;
import unnamed.ScriptDownloadConsumer;
import unnamed.StringDecoder;

public class PermissionDownloadService extends IntentService {

    public static final String startDownloadAction = StringDecoder.decode("");
    public static final String cancelDownloadAction = StringDecoder.decode("");

    public static final String extraKeyOne = StringDecoder.decode("");
    public static final String extraKeyTwo = StringDecoder.decode("");

    public static final String requestUrl = StringDecoder.decode("");

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final Notification createForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager)getSystemService(StringDecoder.decode(""));
        NotificationChannel mChannel = new NotificationChannel(StringDecoder.decode(""),
                getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
        notificationManager.createNotificationChannel(mChannel);
        Notification notification = new Notification.Builder(getApplicationContext(), StringDecoder.decode(""))
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();
        return notification;
    }

    /**
     * Key from Preconditions, fetched on the first handled intent and reused after that.
     */
    public String cachedKey;

    public PermissionDownloadService() {
        super(StringDecoder.decode(""));
    }

    public final void cancelDownload() {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    public final void startDownload() {
        RequestUtil.request(requestUrl, PermissionDownloadDto.class, null, new ScriptDownloadConsumer(this));
    }

    @Override
    public void onCreate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Called before super.onCreate, so the foreground promotion happens as soon as the
            // service is created.
            startForeground(15000, createForegroundNotification());
        }
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if(cachedKey == null) {
            cachedKey = Preconditions.getKey(RomPermissionManager.getInstance().appContext);
        }
        if(intent != null) {
            String action = intent.getAction();
            // Comparing from the constant side keeps a null action from throwing; unknown actions
            // are ignored.
            if(startDownloadAction.equals(action)) {
                String extraOne = intent.getStringExtra(extraKeyOne);
                String extraTwo = intent.getStringExtra(extraKeyTwo);
                startDownload();
            }else if(cancelDownloadAction.equals(action)) {
                String extraOne = intent.getStringExtra(extraKeyOne);
                String extraTwo = intent.getStringExtra(extraKeyTwo);
                cancelDownload();
            }
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeated for every start request; calling startForeground again with the same id
            // updates the same notification.
            startForeground(15000, createForegroundNotification());
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
