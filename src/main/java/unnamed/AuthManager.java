package unnamed;

import android.content.Context;

/** One-tap sign-in state: the token once signed in, and whether the number pre-fetch is ready. No sign-in service is served here: a pre-fetch never becomes ready. */
public class AuthManager {
    public static AuthManager instance;
    public static long preloadStartTime = -1L;
    public final Context context;
    public String token;
    public boolean ready;
    public boolean preloadStarted;

    public AuthManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void useToken(String token, Runnable onDone) {
        this.token = token;
        if (onDone != null) onDone.run();
    }

    public void preload(Context context, boolean silent, Runnable onDone) {
        ready = false;
        if (onDone != null) onDone.run();
    }
}
