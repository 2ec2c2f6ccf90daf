/*
 * An RxJava consumer that turns each missed call into a status-bar notification and then stores
 * the call entity. It holds the context weakly and cancels and reposts a single notification under
 * one fixed id. On API 26 and later it first creates a silent channel. It builds a custom view
 * showing the caller and the call time, whose tel button sends a broadcast to CallReceiver
 * carrying the number. After posting, it saves the entity into a lazily created, statically cached
 * box. Any exception inside that sequence is printed and swallowed.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.eltaria.callmodule.R;
import com.eltaria.callmodule.call.CallReceiver;
import com.eltaria.callmodule.data.local.ObjectBox;
import com.eltaria.callmodule.data.model.CallLogEntity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;

public final class MissedCallNotifier implements Consumer<CallLogEntity> {

    /**
     * A weak reference so a pending consumer does not keep the context alive; accept does nothing
     * once the context is collected.
     */
    public final WeakReference<Context> contextRef;

    public MissedCallNotifier(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    @Override
    public void accept(CallLogEntity callLogEntity) throws Exception {
        // Null entities and cleared contexts end the call quietly, with no notification and no
        // storage.
        if (callLogEntity != null && contextRef.get() != null) {
            Context context = contextRef.get();
            final NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(StringDecoder.decode(""));
            // Removing the earlier notification with the same id means at most one missed-call
            // notification is shown at a time.
            notificationManager.cancel(10294);
            try {
                Notification.Builder mBuilder;
                // Android 8.0 and later need a channel. Its id is the application package name
                // plus a decoded suffix. Re-creating an existing channel is allowed, but its
                // settings stay as first created.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String CHANNEL_ID = AnimationUtil.application.getPackageName() + StringDecoder.decode("");
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                            StringDecoder.decode(""), NotificationManager.IMPORTANCE_DEFAULT);
                    // Vibration, lights and sound are all switched off, so the channel posts
                    // silently.
                    channel.enableVibration(false);
                    channel.enableLights(false);
                    channel.setVibrationPattern(new long[]{0});
                    channel.setSound(null, null);
                    notificationManager.createNotificationChannel(channel);
                    mBuilder = new Notification.Builder(context, CHANNEL_ID);
                } else {
                    mBuilder = new Notification.Builder(context);
                }
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_miss_call_remote_view);
                // The tap target is a broadcast to CallReceiver, with a decoded action and the
                // caller's number under a decoded extra key.
                Intent callIntent = new Intent(context, CallReceiver.class);
                callIntent.setAction(StringDecoder.decode(""));
                callIntent.putExtra(StringDecoder.decode(""), callLogEntity.getNumber());
                // The tracking hooks on both sides of getBroadcast get the same request code 2,
                // intent and flag. 0x8000000 equals PendingIntent.FLAG_UPDATE_CURRENT, so they
                // describe the PendingIntent that is actually created.
                PushAutoTrackHelper.hookIntentGetBroadcast(context, 2, callIntent, 0x8000000);
                // FLAG_UPDATE_CURRENT overwrites the extras of an existing PendingIntent with
                // request code 2, so the button carries the latest number.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 2, callIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, 2, callIntent, 0x8000000);
                remoteViews.setOnClickPendingIntent(R.id.tel, pendingIntent);
                // The title falls back to the number when the name is null or empty.
                remoteViews.setTextViewText(R.id.title, TextUtils.isEmpty(callLogEntity.getName())
                        ? callLogEntity.getNumber() : callLogEntity.getName());
                // The subtitle is a decoded prefix followed by the call date, formatted with a
                // decoded pattern in the default locale.
                remoteViews.setTextViewText(R.id.sub_title, StringDecoder.decode("")
                        + new SimpleDateFormat(StringDecoder.decode("")).format(callLogEntity.getDate()));
                String name = callLogEntity.getName();
                // Names longer than 7 characters keep their first 6 plus a decoded suffix. A
                // 10-character name keeps characters 0 to 5; a name of exactly 7 is left whole.
                if (name != null && name.length() > 7) {
                    name = name.substring(0, 6) + StringDecoder.decode("");
                }
                //图标、标题、内容
                mBuilder.setTicker(StringDecoder.decode(""))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setAutoCancel(true)
                        .setContentTitle(TextUtils.isEmpty(name) ? callLogEntity.getNumber() : name)
                        .setContentText(StringDecoder.decode("")
                                + new SimpleDateFormat(StringDecoder.decode("")).format(callLogEntity.getDate()))
                        .setOnlyAlertOnce(true);
                // setCustomContentView exists from API 24; older versions get the same RemoteViews
                // through setContent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mBuilder.setCustomContentView(remoteViews);
                } else {
                    mBuilder.setContent(remoteViews);
                }
                Notification notification = mBuilder.build();
                notificationManager.notify(10294, notification);
                PushAutoTrackHelper.onNotify(notificationManager, 10294, notification);
                // The box is created on first use and cached in the static CallLogStore.box, so
                // later calls reuse it.
                if (CallLogStore.box == null) {
                    CallLogStore.box = ObjectBox.INSTANCE.getStore().boxFor(CallLogEntity.class);
                }
                // The entity is stored only after the notification is posted. If posting throws,
                // the call is not stored; if storing throws, the notification stays.
                CallLogStore.box.put(callLogEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
