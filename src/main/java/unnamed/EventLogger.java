/*
 * Declares logging methods for ad events and errors. The ready constant runs init when the
 * interface is initialized. Holder adds device_id to the event properties before passing them to
 * SensorsHelper.trackEvent.
 */
package unnamed;

public interface EventLogger {
   boolean ready = init();

    static boolean init() {
        StringDecoder.decode("");
        return true;
    }

    int logEvent(final String category, final String message, final String adUnitId, final boolean showInLogcat, final boolean showInConsole);

    void logError(final String category, final String adUnitId, final String message, final int level, final String errorDescription);

    void logMessage(final String category, final String message, final String adUnitId);

    /** The app's event log: an event with its properties and the device id, handed to SensorsHelper. */
    final class Holder {
        public static final Holder INSTANCE = new Holder();

        public void log(String event, org.json.JSONObject properties, String deviceId) {
            // A null properties object is replaced by a new one; a non-null one is changed in
            // place by adding the device_id key.
            org.json.JSONObject json = properties != null ? properties : new org.json.JSONObject();
            try {
                // put can throw JSONException, which is ignored, so the event is still tracked.
                json.put("device_id", deviceId);
            } catch (org.json.JSONException ignored) {
            }
            SensorsHelper.trackEvent(event, json);
        }
    }
}
