package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.standard.CheckStandardDialog;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The current activity.
     */
    public static WeakReference<Activity> currentActivity;
    /**
     * Tracks the usage time of the target activity.
     */
    public final UsageTracker activityHelper;
    /**
     * The first launch flag.
     */
    public boolean firstLaunch = true;
    /**
     * The number of activities started.
     */
    public int startedCount;

    /**
     * Creates a UsageTracker only when a target class name is set.
     * Otherwise, activityHelper is null.
     *
     * @param config The AdConfig object
     */
    public ActivityLifecycleTracker(AdConfig config) {
        String targetClassName = null;
        if (TextUtils.isEmpty(targetClassName)) {
            activityHelper = null;
        } else {
            activityHelper = new UsageTracker(targetClassName);
        }
    }

    /**
     * Sets the current activity to be tracked.
     * If another activity is currently tracked, its reference is cleared.
     *
     * @param activity The activity to be set as current.
     */
    public final void setCurrentActivity(Activity activity) {
        WeakReference<Activity> weakReference = currentActivity;
        if (null != weakReference) {
            if (weakReference.get() != activity) {
                currentActivity.clear();
            }
        }
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
    }

    /**
     * Called when an activity is created.
     *
     * @param activity           The created activity.
     * @param savedInstanceState The saved instance state.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        activity.getLocalClassName();
        setCurrentActivity(activity);
        if (null != activityHelper) {
            if (activity.getClass().getCanonicalName().equals(activityHelper.key)) {
                activityHelper.recordUsage(true);
                activityHelper.persist();
            }
        }

        if (firstLaunch) {
            firstLaunch = false;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        activity.getLocalClassName();
        setCurrentActivity(activity);
        startedCount++;
        if (startedCount == 1) {
            // Refresh the user info; shortly after midnight the request is delayed per client.
            ConfigManager configManager = ConfigManager.getInstance();
            if (!configManager.hasResult ||
                    !configManager.isSameDay(System.currentTimeMillis(), configManager.lastFetchTime)) {
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
                    int minute = Calendar.getInstance().get(Calendar.MINUTE);
                    if (minute <= 10) {
                        if (configManager.tokenValid) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                        } else {
                            if (configManager.refreshMinute == 0) {
                                // Spread the requests of different clients by their device ID.
                                String uniqueId = DeviceIds.getDeviceId(AppBootstrap2.getApp());
                                configManager.refreshMinute = 
                                        Math.abs(uniqueId.hashCode() % 10);
                            }
                            Calendar.getInstance().get(Calendar.SECOND);

                            long delay;
                            // Wait until this client's minute slot is reached.
                            int refreshIn = configManager.refreshMinute;
                            if (refreshIn < minute) {
                                delay = 0;
                            } else {
                                delay = (60L * (refreshIn - minute)) * 1000;
                            }
                            if (delay < 0) {
                                delay = 0;
                            }
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            StringDecoder.decode("");

                            configManager.mainHandler.postDelayed(new DelayedCheckRunnable(configManager), delay);

                            configManager.tokenValid = true;
                        }
                    } else {
                        configManager.requestUserInfo();
                    }
                } else {
                    configManager.requestUserInfo();
                }
            }

            AppEventBus.getInstance().post(new LaunchEvent(1));
    
            // Perform a login that was delayed.
            ((IUserService) ServiceRegistry.serviceHandlers.get(IUserService.class.getCanonicalName()))
                    .checkDelayLogin();
        }

        if (null != activityHelper) {
            if (null == activityHelper.state
                    && activity.getClass().getCanonicalName().equals(activityHelper.key)) {
                // Start the repeating usage report task.
                activityHelper.state = new RepeatingTimer();
                activityHelper.state.task = activityHelper.new UsageTask();
                activityHelper.state.startDelay = 60000L;
                activityHelper.state.period = 60000 * 3;
                activityHelper.state.stop();
                StringDecoder.decode("");
            }

            if (activityHelper.state != null) {
                StringDecoder.decode("");
                if (activityHelper.startTime != 0) {
                    activityHelper.duration = activityHelper.getElapsedTime();
                    StringDecoder.decode("");
                    long seconds = activityHelper.duration / 1000L;
                    StringDecoder.decode("");
                } else {
                    if (!activityHelper.isExcluded(activity.getClass().getSimpleName())) {
                        // Get activity start time
                        activityHelper.startTime = System.currentTimeMillis();
                        // Start the timer task
                        RepeatingTimer state = activityHelper.state;
                        if (state != null) {
                            state.stop();
                        }
                        StringDecoder.decode("");
                    } else {
                        StringDecoder.decode("");
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        activity.getLocalClassName();
        setCurrentActivity(activity);
        /*
         * In debug builds: on the first check the refresh time is recorded. After more than
         * 20 seconds the stored initialized flag is read. If it is not set, it is set now and,
         * when any channel is not enabled, a dialog lists the channel states. Finally the flag
         * is stored in the shared preferences.
         */
        if (AppBootstrap2.isDebug()) {
            ChannelConfigManager.getInstance();
            if (!ChannelConfigManager.instance.initialized) {
                if (ChannelConfigManager.instance.lastRefreshTime <= 0) {
                    ChannelConfigManager.instance.lastRefreshTime = SystemClock.elapsedRealtime();
                } else if (SystemClock.elapsedRealtime() - ChannelConfigManager.instance.lastRefreshTime > 20000) {
                    SharedPreferences prefs = activity.getApplicationContext()
                            .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
                    ChannelConfigManager.instance.initialized
                            = prefs.getBoolean(StringDecoder.decode(""), false);
                    if (!ChannelConfigManager.instance.initialized) {
                        ChannelConfigManager.instance.initialized = true;
                        boolean enabled = true;
                        for (ChannelConfigManager.ChannelConfig channel: ChannelConfigManager.instance.channels) {
                            if (!channel.enabled) {
                                enabled = false;
                                break;
                            }
                        }
                        if (!enabled) {
                            CheckStandardDialog dialogBuilder = new CheckStandardDialog(activity);
                            ChannelConfigManager.getInstance();
                            StringBuffer builder = new StringBuffer();
                            int idx = 0;
                            for (ChannelConfigManager.ChannelConfig channel: ChannelConfigManager.instance.channels) {
                                if (idx != 0) {
                                    builder.append("\n");
                                }
                                idx += 1;
                                builder.append(channel.toString());
                            }
                            dialogBuilder.show(builder.toString());
                        }
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean(StringDecoder.decode(""), true);
                        editor.commit();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) { /* nothing */ }

    /**
     * Called when the activity is stopped.
     * When no activity is started anymore, the app is considered to be in the background
     * and the usage of the tracked activity is reported.
     *
     * @param activity The activity that was stopped.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        // No activity is started anymore, app is in background.
        if (--startedCount == 0) {
            AppEventBus.getInstance().post(new LaunchEvent(2));
        }

        if (null != activityHelper && activityHelper.state != null) {
            activityHelper.duration = activityHelper.getElapsedTime();
            if (0 == startedCount) {
                if (activityHelper.isExcluded(activity.getClass().getSimpleName())) {
                    StringDecoder.decode("");
                    activity.getClass().getSimpleName();
                    return;
                }
                StringDecoder.decode("");

                activityHelper.active = true;
                activityHelper.state.timerHandler.removeMessages(3);
                StringDecoder.decode("");
                StringDecoder.decode("");
                activityHelper.state.running = true;
                activityHelper.state.task.run();
                if (!activityHelper.state.flagSaved) {
                    activityHelper.state.persistFlag();
                }
            }
            StringDecoder.decode("");
            long seconds = activityHelper.duration / 1000L;
            StringDecoder.decode("");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { /* nothing */ }

    /**
     * Called when the activity is destroyed.
     * If the activity was the current activity being tracked, clear it from the tracker.
     *
     * @param activity The activity that was destroyed.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
    }
}
