/*
 * Holds the process-wide Application and an activity lifecycle tracker as shared static state.
 * init stores the given Application, or one found by reflection when it is null, and registers the
 * tracker with it. A later call with an Application of another class moves the registration there
 * and clears the tracked activities. The tracker keeps activities ordered by most recent start or
 * resume, counts started activities to tell VisibilityCallbacks when the app goes to the
 * background or returns, runs per-activity destroy listeners, and hides the soft keyboard on stop,
 * restoring the saved mode after the next resume. FileProvider4UtilCode calls init when the
 * provider is created.
 */
package com.test.rommatch.util;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import unnamed.StringDecoder;

/**
 * 类说明：提供一些上下文相关的能力
 *
 */
public final class Utils {

    /**
     * Set by init. onActivityDestroyed reads it and calls init itself when it is still null.
     */
    @SuppressLint("StaticFieldLeak")
    public static Application currentApplication;

    public static final ActivityTracker lifecycleTracker;

    /**
     * Handler on the main looper, so the delayed soft input restores posted by adjustSoftInput run
     * on the UI thread.
     */
    public static final Handler mainHandler;

    static {
        StringDecoder.decode("");
        lifecycleTracker = new ActivityTracker();
        Executors.newFixedThreadPool(3);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Loads a class by name, calls a static no-argument method on it to get an instance, then
     * calls a second no-argument method on that instance to get the Application. Each reflection
     * error is printed and falls through to the final throw, so this never returns null: it either
     * returns an Application or throws NullPointerException.
     */
    public static Application findApplication() {
        try {
            Class<?> contextClass = Class.forName(StringDecoder.decode(""));
            Object o = contextClass.getMethod(StringDecoder.decode("")).invoke(null);
            Object application = contextClass.getMethod(StringDecoder.decode("")).invoke(o);
            // NullPointerException is unchecked and none of the catch clauses below match it, so
            // it reaches the caller directly.
            if (application == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
            return (Application) application;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException(StringDecoder.decode(""));
    }

    /**
     * 初始化 app
     *
     * @param context 必须为application
     */
    public static void init(Application context) {
        // On the first call the tracker is registered exactly once, with the given Application or
        // the reflected one.
        if (null == currentApplication) {
            if (null == context) {
                currentApplication = findApplication();
            } else {
                currentApplication = context;
            }
            currentApplication.registerActivityLifecycleCallbacks(lifecycleTracker);
        } else {
            // Later calls with null or with an Application of the same class change nothing, so
            // the tracker is never registered twice. Clearing the stack drops activities recorded
            // under the previous Application.
            if (context != null && context.getClass() != currentApplication.getClass()) {
                currentApplication.unregisterActivityLifecycleCallbacks(lifecycleTracker);
                lifecycleTracker.activityStack.clear();
                currentApplication = context;
                currentApplication.registerActivityLifecycleCallbacks(lifecycleTracker);
            }
        }
    }

    /**
     * Lifecycle callbacks that keep the shared activity stack, the started count and the
     * background flag; all of its state is public and mutable.
     */
    public static class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Ordered oldest to newest; recordActivity moves a re-seen activity to the end, so getLast
         * is the most recently started or resumed tracked activity.
         */
        public final LinkedList<Activity> activityStack = new LinkedList<>();

        /**
         * Keyed by any owner object, so registering again under the same key replaces the earlier
         * callback.
         */
        public final Map<Object, VisibilityCallback> visibilityCallbacks = new HashMap<>();
        public final Map<Activity, Set<ActivityDestroyListener>> destroyListeners =
                new HashMap<>();

        /**
         * A stop caused by a configuration change lowers configChangeCount instead of
         * startedCount, and the next start raises configChangeCount back. Example: during rotation
         * startedCount stays 1 and configChangeCount goes -1 then 0, so no background event fires.
         */
        public int startedCount = 0;
        public int configChangeCount = 0;
        public boolean inBackground = false;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Reads a private static float field of ValueAnimator by reflection; if it holds 0 it
            // is set to 1. Reflection errors are only printed, and the activity is recorded either
            // way.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !ValueAnimator.areAnimatorsEnabled()) {
                try {
                    Field durationScaleField = ValueAnimator.class.getDeclaredField(StringDecoder.decode(""));
                    durationScaleField.setAccessible(true);
                    float durationScale = (float) ((Float) durationScaleField.get(null));
                    if (durationScale == 0.0f) {
                        durationScaleField.set(null, 1.0f);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            recordActivity(activity);
        }


        @Override
        public void onActivityStarted(Activity activity) {
            // Starts seen while in the background are not recorded here; the following resume
            // records them.
            if (!inBackground) {
                recordActivity(activity);
            }
            if (configChangeCount < 0) {
                ++configChangeCount;
            } else {
                ++startedCount;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            recordActivity(activity);
            // Only the first resume after going to the background clears the flag and notifies the
            // callbacks.
            if (inBackground) {
                inBackground = false;
                dispatchVisibility(true);
            }
            adjustSoftInput(activity, false);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // When no started activities remain (startedCount at or below 0), the app is marked as
            // in the background and each callback gets hide.
            if (activity.isChangingConfigurations()) {
                --configChangeCount;
            } else {
                --startedCount;
                if (startedCount <= 0) {
                    inBackground = true;
                    dispatchVisibility(false);
                }
            }
            adjustSoftInput(activity, true);
        }

        /**
         * Calls show or hide on each registered callback in the map's iteration order.
         */
        public final void dispatchVisibility(boolean toForeground) {
            if (visibilityCallbacks.isEmpty()) {
                return;
            }
            Collection<VisibilityCallback> visibilityCallbackCollection =
                    visibilityCallbacks.values();
            for (VisibilityCallback visibilityCallback : visibilityCallbackCollection) {
                if (null == visibilityCallback) {
                    return;
                }
                if (toForeground) {
                    visibilityCallback.show();
                } else {
                    visibilityCallback.hide();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Listener entries are matched by identity; their listeners run once and the entry is
            // then removed.
            activityStack.remove(activity);
            Iterator<Map.Entry<Activity, Set<ActivityDestroyListener>>> iterator =
                    destroyListeners.entrySet().iterator();
            Map.Entry<Activity, Set<ActivityDestroyListener>> entry;
            while (iterator.hasNext()) {
                entry = iterator.next();
                if (entry.getKey() == activity) {
                    Set<ActivityDestroyListener> value = entry.getValue();
                    for (ActivityDestroyListener listener : value) {
                        listener.onActivityDestroyed(activity);
                    }
                    iterator.remove();
                }
            }

            Window window = activity.getWindow();

            // Falls back to findApplication and init when nothing is set yet, so the system
            // service lookup below still has a context.
            Application application = currentApplication;
            if (application == null) {
                application = findApplication();
                init(application);
            }

            InputMethodManager imm =
                    (InputMethodManager) application.getSystemService(StringDecoder.decode(""));
            if (imm == null) {
                return;
            }
            // Each name is tried as a declared InputMethodManager field on its own; a missing
            // field or any other error is swallowed, and the remaining names are still tried.
            String[] arr = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
                    , StringDecoder.decode("")};
            Field f;
            Object obj_get;
            // Clear input method fields that still point at this window to avoid leaking it
            for (String param : arr) {
                try {
                    f = InputMethodManager.class.getDeclaredField(param);
                    if (f == null) {
                        continue;
                    }
                    if (!f.isAccessible()) {
                        f.setAccessible(true);
                    }
                    obj_get = f.get(imm);
                    if (obj_get instanceof View) {
                        View v = (View) obj_get;
                        // Fields are cleared only when their View shares this window's root, so
                        // views belonging to other windows are left alone.
                        if (v.getRootView() == window.getDecorView().getRootView()) {
                            f.set(imm, null);
                        }
                    }
                } catch (Throwable ignore) {
                }
            }
        }

        /**
         * On stop (autoFix true) this saves the window's softInputMode in a decor view tag under
         * key -123 and forces the keyboard hidden. On resume it reapplies the saved mode 100 ms
         * later; with no saved Integer, as on a first resume, nothing changes. The tag is not
         * cleared, so each later resume reapplies the last saved mode.
         */
        public final void adjustSoftInput(final Activity activity, boolean autoFix) {
            if (autoFix) {
                int softInputMode = activity.getWindow().getAttributes().softInputMode;
                activity.getWindow().getDecorView().setTag(-123, softInputMode);
                activity
                        .getWindow()
                        .setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else {
                Object tag = activity.getWindow().getDecorView().getTag(-123);
                if (!(tag instanceof Integer)) {
                    return;
                }
                final int softInputMode = (Integer) tag;
                Runnable task =
                        new Runnable() {
                            @Override
                            public void run() {
                                activity.getWindow().setSoftInputMode(softInputMode);
                            }
                        };
                mainHandler.postDelayed(task, 100);
            }
        }

        public final void recordActivity(Activity activity) {
            // Activities of the one class named here are never tracked.
            if (StringDecoder.decode("")
                    .equals(activity.getClass().getName())) {
                return;
            }
            // Each activity appears at most once. Example: with [A, B], resuming A gives [B, A];
            // resuming A again leaves [B, A].
            if (activityStack.contains(activity)) {
                if (!activityStack.getLast().equals(activity)) {
                    activityStack.remove(activity);
                    activityStack.addLast(activity);
                }
            } else {
                activityStack.addLast(activity);
            }
        }

    }

    /**
     * Kept per activity in destroyListeners and called once when that activity is destroyed.
     */
    public interface ActivityDestroyListener {
        void onActivityDestroyed(Activity activity);
    }

    /**
     * show runs on the first resume after the app went to the background; hide runs on the stop
     * that leaves no started activities.
     */
    public interface VisibilityCallback {
        void show();

        void hide();
    }

    /**
     * SDK 的 Provider，仅仅用于init
     */
    public static final class FileProvider4UtilCode extends FileProvider {

        /**
         * Initializes Utils from the provider's application context, or through findApplication
         * when there is no context; returning true reports the provider as loaded.
         */
        @Override
        public boolean onCreate() {
            Context context = getContext();
            if (context == null) {
                Utils.init(findApplication());
            } else {
                Utils.init((Application) context.getApplicationContext());
            }
            return true;
        }
    }
}
