package unnamed;

import okhttp3.EventListener;

/** The event listener of the strategy download client: it listens to nothing in particular. */
public class OkHttpEventListener extends EventListener {
    public static int flags;
}
