package unnamed;

import android.content.Context;

/** One permission-fix request of a type: its config, and the listeners told when it finishes. */
public class PermissionFixRequest {
    public final Context context;
    public final PermissionConfig config;
    public PermissionRequester.ResultListener resultListener;
    public PermissionRequester.FinishListener finishListener;

    public PermissionFixRequest(Context context, PermissionConfig config) {
        this.context = context;
        this.config = config;
        this.finishListener = result -> {
            if (resultListener != null) resultListener.onResult(result);
        };
    }
}
