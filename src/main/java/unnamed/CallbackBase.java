package unnamed;

import android.app.Activity;

/** A permission-fix controller: started on an activity, it reports its result to the listener. */
public abstract class CallbackBase {
    public PermissionRequester.ResultListener listener;

    public void setListener(PermissionRequester.ResultListener listener) {
        this.listener = listener;
    }

    public abstract void start(Activity activity);

    public void finish() {
        listener = null;
    }
}
