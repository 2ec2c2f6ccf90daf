/*
 * Keeps one shared manager that holds an application context and the current permission-fix
 * request. It uses them to read the request's config name, to report a result to the request's
 * finish listener, and to post the request's internal setting to a handler. The task field is set
 * from outside. Until it is set, getTaskName returns an empty string and the other two methods do
 * nothing beyond their logging and callback storage.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.imusic.ringshow.accessibilitysuper.model.AccessibilityInternalSetting;

import java.util.ArrayList;
import java.util.Objects;

public class AccessibilitySettingManager {
    public static AccessibilitySettingManager instance;
    public Context context;
    public PermissionFixRequest task;

    /**
     * Returns the config's name, or "" when either the task or its config is null.
     */
    public String getTaskName() {
        PermissionFixRequest requester = this.task;
        if (requester != null) {
            PermissionConfig config = requester.config;
            if (config != null) {
                return config.name;
            }
        }

        return "";
    }

    /**
     * Synchronized so concurrent callers get the same instance. A later call never replaces a
     * context that is already held, whatever context it passes.
     */
    public static synchronized AccessibilitySettingManager getInstance(Context context) {
        if (instance == null) {
            instance = new AccessibilitySettingManager(context);
        }

        AccessibilitySettingManager manager = instance;
        if (manager.context == null) {
            if (context != null) {
                manager.context = context;
            } else {
                // With a null argument, the context comes from the static
                // RomPermissionManager.appContext after checking that
                // RomPermissionManager.getInstance() returns non-null.
                Objects.requireNonNull(RomPermissionManager.getInstance());
                manager.context = RomPermissionManager.appContext;
            }
        }

        return instance;
    }

    /**
     * Stores the given context's application context when it has one, and the given context itself
     * otherwise.
     */
    public AccessibilitySettingManager(Context context) {
        this.task = null;
        this.context = null;
        new ArrayList<>();
        if (context != null) {
            if (context.getApplicationContext() != null) {
                this.context = context.getApplicationContext();
            } else {
                this.context = context;
            }
        } else {
            Objects.requireNonNull(RomPermissionManager.getInstance());
            this.context = RomPermissionManager.appContext;
        }

    }

    /**
     * The result reaches the task's finish listener only when both task and listener are set. A
     * stack trace is printed on every call either way.
     */
    public void onTaskFinished(int result) {
        PermissionFixRequest requester = this.task;
        if (requester != null) {
            PermissionRequester.FinishListener listener = requester.finishListener;
            if (listener != null) {
                listener.onFinish(result);
                String message = "------ onFinish ---------" + this.task.finishListener;
            }
        }

        (new Throwable()).printStackTrace();
    }

    public void postInternalSetting(AccessibilityCallbackHolder.Callback callback) {
        try {
            // The callback is stored before the task check, so it is kept even when no task is set
            // and no message is sent.
            AccessibilityCallbackHolder.pendingCallback.set(callback);
            if (this.task != null) {
                Context appContext = this.context.getApplicationContext();
                if (HandlerManager.instance == null) {
                    HandlerManager.instance = new HandlerManager(appContext);
                }

                BaseHandlerManager manager = HandlerManager.instance;
                // The task's config must be non-null here. Otherwise the exception is caught below
                // and only printed.
                AccessibilityInternalSetting setting = this.task.config.internalSetting;
                Objects.requireNonNull(manager);
                Bundle bundle = new Bundle();
                bundle.putParcelable("action_start_internal_setting", setting);
                // The bundle goes out as message what=1 only when HandlerManager already holds a
                // handler; otherwise the setting is dropped.
                if (manager.handler != null) {
                    Message message = manager.handler.obtainMessage();
                    message.what = 1;
                    message.setData(bundle);
                    manager.handler.sendMessage(message);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
