package unnamed;

import android.content.Context;

/** The app's BaseHandlerManager: one per process, made on the first internal-setting step. */
public class HandlerManager extends BaseHandlerManager {
    public static HandlerManager instance;
    public final Context context;

    public HandlerManager(Context context) {
        this.context = context;
    }
}
