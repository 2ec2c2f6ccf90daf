/*
 * Reports a URL as handled only when the static launcher is set and its doLaunch returns true.
 */
package unnamed;

import android.content.Context;

public class ExternalLauncher extends ChainHandler {
    public static Launcher launcher = null;

    @Override
    public boolean canHandle(Context context, String url) {
        return launcher == null ? false : launcher.doLaunch(context, url);
    }

}
