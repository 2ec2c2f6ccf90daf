/*
 * A tracking event with a mutable name, label and send-immediately flag, whose event type is
 * always the constant eventv3.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TrackingEvent extends EventBase {
    public String eventName;

    /**
     * Flags the event for immediate sending instead of batching.
     */
    public boolean sendImmediately;

    public String eventLabel;

    public TrackingEvent(String eventName, boolean sendImmediately, String eventLabel) {
        this.eventName = eventName;
        this.sendImmediately = sendImmediately;
        this.eventLabel = eventLabel;
    }

    @Override
    @NonNull
    public String getEventType() {
        return "eventv3";
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }
}
