/*
 * On subscribe, reads the device call log through a weakly held context, but only when the context
 * is still alive and, from API 23 on, a runtime permission is granted; otherwise it just
 * completes. Rows come in the order given by the query's sort string, are kept only if the number
 * matches a pattern, and become CallLogEntity objects until a call from a day other than today is
 * met. Among those, a missed call (type 3) whose id has no match in the ObjectBox store is emitted
 * before completion.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.eltaria.callmodule.data.model.CallLogEntity;
import com.eltaria.callmodule.data.model.CallLogEntity_;

import io.objectbox.Box;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

public final class RecentCallSubscriber implements ObservableOnSubscribe<CallLogEntity> {

    /**
     * A weak reference lets the context be collected while a subscription is pending; get() then
     * returns null.
     */
    public final WeakReference<Context> contextRef;

    @Override
    public void subscribe(ObservableEmitter<CallLogEntity> observableEmitter) throws Exception {
        Context context = this.contextRef.get();
        // Below API 23 permissions are granted at install, so no runtime check is made; 0 is
        // PERMISSION_GRANTED.
        if (context != null && (Build.VERSION.SDK_INT < 23 ? true : ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == 0)) {
            // A null cursor leaves the list empty, so nothing is emitted and the stream completes.
            Cursor query = this.contextRef.get().getContentResolver().query(CallLogStore.CALL_LOG_URI, CallLogStore.projection, null, null, StringDecoder.decode(""));
            ArrayList<CallLogEntity> calls = new ArrayList<>();
            if (query != null) {
                while (true) {
                    if (!query.moveToNext()) {
                        query.close();
                        break;
                    }
                    String name = query.getString(query.getColumnIndex(StringDecoder.decode("")));
                    String number = query.getString(query.getColumnIndex(StringDecoder.decode("")));
                    long dateMillis = query.getLong(query.getColumnIndex(StringDecoder.decode("")));
                    int duration = query.getInt(query.getColumnIndex(StringDecoder.decode("")));
                    int type = query.getInt(query.getColumnIndex(StringDecoder.decode("")));
                    int id = query.getInt(query.getColumnIndex(StringDecoder.decode("")));
                    // A row whose number fails the pattern is skipped but does not end the scan.
                    if (Pattern.compile(StringDecoder.decode("")).matcher(number).matches()) {
                        Date date = new Date(dateMillis);
                        Date now = new Date();
                        Calendar callDay = Calendar.getInstance();
                        callDay.setTime(date);
                        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this
                        // truncates the call time to local midnight.
                        callDay.set(11, callDay.getMinimum(11));
                        callDay.set(12, callDay.getMinimum(12));
                        callDay.set(13, callDay.getMinimum(13));
                        callDay.set(14, callDay.getMinimum(14));
                        Calendar today = Calendar.getInstance();
                        today.setTime(now);
                        // Today is truncated the same way; callDay's minimums equal today's for
                        // these fields.
                        today.set(11, callDay.getMinimum(11));
                        today.set(12, callDay.getMinimum(12));
                        today.set(13, callDay.getMinimum(13));
                        today.set(14, callDay.getMinimum(14));
                        // The gap between the two midnights is divided by 86,400,000 ms; a call at
                        // 23:50 yesterday seen at 00:05 gives 1 and stops the scan, while any call
                        // from today gives 0.
                        long dayDiff = Math.abs((today.getTime().getTime() - callDay.getTime().getTime()) / 86400000L);
                        // Reading stops at the first call that is not from today
                        if (dayDiff >= 1) {
                            query.close();
                            break;
                        }
                        CallLogEntity callLogEntity = new CallLogEntity();
                        callLogEntity.setCallId(id);
                        callLogEntity.setName(name);
                        // Spaces are stripped from the stored number, though the pattern was
                        // matched against the raw one.
                        callLogEntity.setNumber(number.replace(" ", ""));
                        callLogEntity.setDate(dateMillis);
                        callLogEntity.setTime(duration);
                        callLogEntity.setType(type);
                        calls.add(callLogEntity);
                    }
                }
            }
            // Emits at most one missed call that is not stored yet
            boolean emitted = false;
            for (CallLogEntity callLogEntity2 : calls) {
                if (callLogEntity2.getType() == 3) {
                    long callId = callLogEntity2.getCallId();
                    Box<CallLogEntity> box = CallLogStore.box;
                    // A null box counts the call as not stored; otherwise any stored row with the
                    // same callId counts as stored.
                    boolean stored = box != null && box.query().equal(CallLogEntity_.callId, callId).build().count() > 0L;
                    if (!stored && !emitted) {
                        observableEmitter.onNext(callLogEntity2);
                        emitted = true;
                    }
                }
            }
        }
        // Completion happens on every path that throws nothing, including a dead context, a denied
        // permission or a null cursor.
        observableEmitter.onComplete();
    }

    public RecentCallSubscriber(WeakReference<Context> weakReference) {
        this.contextRef = weakReference;
    }
}
