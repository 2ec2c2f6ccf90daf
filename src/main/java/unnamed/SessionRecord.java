package unnamed;

import org.json.JSONObject;

/** A session event waiting to be reported. */
public final class SessionRecord {
    public String eventName;
    public JSONObject params;
}
