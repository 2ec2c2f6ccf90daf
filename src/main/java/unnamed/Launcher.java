package unnamed;

import android.content.Context;

/** Opens a protocol url; true when it was handled. */
public interface Launcher {
    boolean doLaunch(Context context, String url);
}
