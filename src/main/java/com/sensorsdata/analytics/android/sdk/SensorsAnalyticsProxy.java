package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

/**
 * The app's hook into the analytics SDK (SensorsHelper.hookSensorsProxy puts one in place of each SDK instance):
 * in the SDK's package for its package-private constructor; events go on to the instance it replaced.
 */
public class SensorsAnalyticsProxy extends SensorsDataAPI {
    private final SensorsDataAPI target;

    public SensorsAnalyticsProxy(SensorsDataAPI target) {
        this.target = target;
    }

    @Override
    public void track(String eventName, JSONObject properties) {
        if (target != null) target.track(eventName, properties);
    }
}
