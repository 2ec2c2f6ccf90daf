package unnamed;

import android.content.Context;

/** The addresses of the statistics service. */
public abstract class AppStorageHelper extends NetworkRequestBase {
    public static final String URI_UPLOAD = "/stat/upload";

    public AppStorageHelper(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return System.getProperty("report.server.url", "");
    }

    /** The full address of a path of the service. */
    public String getString(String path) {
        return buildUrlWithBase(path);
    }
}
