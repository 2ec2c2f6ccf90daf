package unnamed;

import android.content.Context;

/** Uploads the app's reports; keeps the time of the last upload in its preferences. */
public class ReportUploader extends NetworkRequestBase {
    public final PreferenceStore3 preferences;
    public long startTime;

    public ReportUploader(Context context, PreferenceStore3 preferences) {
        super(context);
        this.preferences = preferences;
    }

    @Override
    public String getBaseUrl() {
        return System.getProperty("report.server.url", "");
    }
}
