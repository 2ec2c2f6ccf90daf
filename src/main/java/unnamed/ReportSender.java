package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayDeque;

/**
 * Sends the app's statistics events. The statistics server is not part of this build: events that pass
 * the filter are logged and held until flushed.
 */
public final class ReportSender {
    private static final String TAG = "ReportSender";
    private static ReportSender instance;
    public final Sender sender = new Sender();
    public EventFilter eventFilter;

    public static synchronized ReportSender getInstance(Context context) {
        if (instance == null) instance = new ReportSender();
        return instance;
    }

    public static ReportSender getInstance(String processName) {
        return getInstance((Context) null);
    }

    public void report(String eventName, JSONObject payload) {
        send(eventName, payload);
    }

    public void send(String eventName, JSONObject payload) {
        JSONObject json = payload == null ? new JSONObject() : payload;
        if (eventFilter != null && eventFilter.isFilteredEvent(eventName, json)) return;
        sender.add(eventName, json);
    }

    /** The events waiting to be sent, at most 200. */
    public static final class Sender {
        private final ArrayDeque<String> pending = new ArrayDeque<>();

        synchronized void add(String eventName, JSONObject json) {
            if (pending.size() == 200) pending.removeFirst();
            pending.addLast(eventName + ' ' + json);
        }

        public synchronized void flush() {
            for (String event : pending) Log.d(TAG, event);
            pending.clear();
        }
    }
}
