/*
 * Orders events by type, then by name; as a Handler callback it leaves every message unhandled.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Comparator;

public class EventComparator implements Handler.Callback, Comparator<EventBase> {
    public volatile com.bytedance.applog.i appLog;

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public int compare(EventBase a, EventBase b) {
        int byType = a.getEventType().compareTo(b.getEventType());
        // String.valueOf turns a null name into the text "null", so null names sort as that word
        // instead of throwing.
        return byType != 0 ? byType : String.valueOf(a.getEventName()).compareTo(String.valueOf(b.getEventName()));
    }
}
