package unnamed;

import android.os.Handler;

/** Reaches the accessibility service through its handler, which is there only once the service is connected. */
public class BaseHandlerManager {
    public Handler handler;
}
