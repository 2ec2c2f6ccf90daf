package unnamed;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;

/** Turns vivo push on for a context (the caller passes no alias); the listener hears the state. */
public final class PushRegistrar {
    public static void register(Context context, String alias, IPushActionListener listener) {
        if (context == null) return;
        PushClient client = PushClient.getInstance(context);
        try {
            client.initialize();
        } catch (VivoPushException e) {
            e.printStackTrace();
            return;
        }
        client.turnOnPush(listener);
    }
}
