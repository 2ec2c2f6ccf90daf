/*
 * Shows a custom long-duration toast in response to permission-flow callbacks, posting all UI work
 * to the main looper. createToast builds a new wrapper with an inflated layout on every call.
 * currentToast keeps the toast shown for event 114 so that cancelToastDelayed can cancel it.
 * release cancels the toasts held in toastMap and drops the context.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.test.rommatch.R;

import java.util.HashMap;
import java.util.Map;

public class PermissionToastManager implements PermissionAutoMode.Listener{


    public Context context;
    /**
     * Lets callbacks arriving on any thread create and show toasts on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written inside main-thread runnables, and cleared by release, which may run on another
     * thread.
     */
    public volatile ViewBoundsListener currentToast;
    public Map<Integer, ViewBoundsListener> toastMap = new HashMap<>();

    /**
     * The wrapper is always new, so its toast is built whenever a context exists. After release
     * the context is null and the returned wrapper has no toast.
     */
    public static ViewBoundsListener createToast(PermissionToastManager laucher, int type) {
        ViewBoundsListener toastWrapper = new ToastWrapper();
        Context tmpContext = laucher.context;

        ToastWrapper toastWrapper1 = (ToastWrapper) toastWrapper;
        if (((ToastWrapper) toastWrapper).toast == null && tmpContext != null) {
            toastWrapper1.toast = new Toast(tmpContext);
            toastWrapper1.view = LayoutInflater.from(tmpContext)
                    .inflate(R.layout.permission_toast_layout, null);
            toastWrapper1.toast.setView(toastWrapper1.view);
            toastWrapper1.textView = toastWrapper1.view.findViewById(R.id.tips_textview);
            toastWrapper1.toast.setDuration(Toast.LENGTH_LONG);

        }
        return toastWrapper;
    }

    public PermissionToastManager(Context context){
        this.context = context;
    }

    @Override
    public void showToast(boolean isIgnore) {
        // isIgnore is not consulted. This toast is not stored in currentToast, so only the
        // event-114 toast can be cancelled later.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ((ToastWrapper) createToast(PermissionToastManager.this, 0)).onBoundsChanged(null, 0);
            }
        });
    }

    @Override
    public void cancelToastDelayed(ChannelConfig channelConfig, boolean isIgnore,int delay) {
        // Runs on the next main-loop turn and cancels the toast last shown for event 114, if any.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentToast != null) {
                    currentToast.cancel();
                }
            }
        });
    }

    @Override
    public void onIgnored(ChannelConfig availableChannelConfigs) {

    }

    /**
     * Cancels and releases each stored wrapper before clearing the map. Nulling context makes
     * later createToast calls return wrappers without a toast.
     */
    public void release() {
        if (toastMap != null) {
            for (Integer type : toastMap.keySet()) {
                ViewBoundsListener toast = toastMap.get(type);
                if (toast == null) {
                    continue;
                }
                toast.cancel();
                toast.release();
            }
            toastMap.clear();
        }
        context = null;
        currentToast = null;
    }

    @Override
    public void onEvent(int event) {
        // Only events 20 and 114 are handled; 114 shows the toast
        if (event != 20 && event != 114) {
            return;
        }
        if (event == 114) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ViewBoundsListener tmpToast = createToast(PermissionToastManager.this, 3);
                    currentToast = tmpToast;
                    if (currentToast == null) {
                        return;
                    }
                    currentToast.onBoundsChanged(null, 0);
                }
            });
        }
    }
}
