package unnamed;

import android.content.Context;

/** A module's protocol handler, chained: what one can't launch goes on to the next. */
public abstract class ProtocolLaunchHandle implements Launcher {
    private ProtocolLaunchHandle nextLaunchHandle;

    public void setNextLaunchHandle(ProtocolLaunchHandle next) {
        nextLaunchHandle = next;
    }

    protected abstract boolean launch(Context context, String url);

    @Override
    public boolean doLaunch(Context context, String url) {
        return launch(context, url) || nextLaunchHandle != null && nextLaunchHandle.doLaunch(context, url);
    }
}
