package unnamed;

import androidx.annotation.NonNull;

/** An event to be reported: its type (the report channel) and its name. */
public abstract class EventBase {
    @NonNull
    public abstract String getEventType();

    public abstract String getEventName();
}
