package unnamed;

import org.json.JSONObject;

/** Takes a statistics event. */
public interface StatListener {
    void onEvent(String eventName, JSONObject content);
}
