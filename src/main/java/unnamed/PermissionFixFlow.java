/*
 * Runs a permission fix for one permission type: start loads the type's PermissionConfig, builds a
 * PermissionFixRequest and a fix controller chosen by mode, and registers itself as listener of
 * both. When a result arrives, onResult forwards the code to the optional outside listener and
 * then finishes the controller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.imusic.ringshow.accessibilitysuper.cmshow.PermissionManualFixController;

import java.lang.ref.WeakReference;

public class PermissionFixFlow implements PermissionRequester.ResultListener {
    public int typeCode;
    public int mode;

    public PermissionFixRequest permissionManager;
    public CallbackBase fixController;
    public WeakReference<Context> contextRef;

    public PermissionRequester.ResultListener listener;

    public PermissionFixFlow(int typeCode, int mode) {
        this.typeCode = typeCode;
        this.mode = mode;
    }

    @Override
    public void onResult(int code) {
        // The outside listener is told first, before the controller is finished.
        if(listener != null){
            listener.onResult(code);
        }
        if(fixController != null){
            fixController.finish();
        }
    }

    public void start(Context context, FixConfig fixConfig){

        PermissionConfig permissionConfig = new PermissionConfig();
        // A failed load is only printed, so the request is built with the config as it stands.
        try {
            permissionConfig.load(typeCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Create request and  set listener.
        permissionManager = new PermissionFixRequest(context,permissionConfig);
        permissionManager.resultListener = this;

        // Create the fix controller and set listener.
        if(mode == 0){
            fixController = new AccessibilityPermissionRequester(fixConfig);
        } else if(mode == 1){
            fixController = new PermissionManualFixController();
        }
        fixController.setListener(this);
        // context must be an Activity here, because it is cast before the controller starts.
        fixController.start((Activity) context);
        contextRef = new WeakReference<>(context);
    }
}
