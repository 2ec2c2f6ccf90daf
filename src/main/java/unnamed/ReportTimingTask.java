/*
 * Runnable that sends one Sensors analytics event. The event carries two decoded labels, the
 * wake-up source and the milliseconds elapsed since ConfigStore2.startTime.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportTimingTask implements Runnable {
    public static final ReportTimingTask INSTANCE = new ReportTimingTask();

    @Override
    public final void run() {
        String wakeupSource = AppBootstrap.getWakeFrom();
        StringUtils2.decode("");
        StringUtils2.decode("");
        String firstLabel = StringUtils2.decode("");
        String secondLabel = StringUtils2.decode("");
        int randomNum = ConfigStore2.eventCount;
        StringUtils2.decode("");
        StringUtils2.decode("");
        StringUtils2.decode("");
        StringUtils2.decode("");
        System.currentTimeMillis();
        StringUtils2.decode("");

        JSONObject params = new JSONObject();
        try {
            params.put(StringUtils2.decode(""), firstLabel);
            params.put(StringUtils2.decode(""), secondLabel);
            params.put(StringUtils2.decode(""), wakeupSource);
            // Elapsed time at send, e.g. a startTime of 1000 and a current time of 4500 give 3500.
            params.put(StringUtils2.decode(""), System.currentTimeMillis() - ConfigStore2.startTime);
            // If any put throws, trackEvent is skipped and only the stack trace is logged.
            SensorsHelper.trackEvent(StringUtils2.decode(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
