package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

/** Opens the page a JSON payload names through the page launch chain; primaryMethod is the reflective entry once one is found. */
public final class ReflectiveLauncher {
    public static Method primaryMethod;

    public static boolean dispatchPayload(Context context, String payload) {
        return PageLauncher.launch(context, payload);
    }
}
