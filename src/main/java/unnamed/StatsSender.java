package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Delivers the ad statistics events; they go the way of the app's other statistics (ReportSender). */
public class StatsSender extends NetworkRequestBase {
    private final Context context;

    public StatsSender(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public String getBaseUrl() {
        return System.getProperty("report.server.url", "");
    }

    public void delieverJsonEvent(String eventName, JSONObject eventData) {
        ReportSender.getInstance(context).send(eventName, eventData);
    }
}
