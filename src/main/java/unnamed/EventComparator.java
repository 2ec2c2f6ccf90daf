package unnamed;

import android.os.Handler;

import java.util.Comparator;

public class EventComparator implements Handler.Callback, Comparator<EventBase> {
    public volatile com.bytedance.applog.i appLog;
}
