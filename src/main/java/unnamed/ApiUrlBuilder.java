package unnamed;

import android.content.Context;

/** Builds URLs of the ad config service. */
public class ApiUrlBuilder extends NetworkRequestBase {
    public ApiUrlBuilder(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return System.getProperty("ad.server.url", "");
    }
}
