/*
 * Main-thread Handler callback used through one shared instance. A message with what 1 carries a
 * FragmentManager whose entry is then removed from the pending map. Any other message returns
 * false, so the Handler's own handleMessage runs.
 */
package unnamed;

import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class FragmentHandler implements Handler.Callback {
    public static final FragmentHandler INSTANCE = new FragmentHandler();

    /**
     * Keyed by FragmentManager; the entry is removed on message 1 whether or not that manager has
     * been destroyed.
     */
    public final Map pendingFragments = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    @Override
    public boolean handleMessage(Message message) {
        boolean handled = true;
        if (message.what == 1) {
            FragmentManager fm = (FragmentManager) message.obj;
            RequestManagerFragment removed = (RequestManagerFragment) fm.findFragmentByTag("");
            if (!fm.isDestroyed()) {
                pendingFragments.get(fm);
            }
            pendingFragments.remove(fm);
        } else {
            handled = false;
        }
        return handled;
    }
}
