/*
 * Handles a remote config result. It flags the request valid when the result text is non-empty,
 * then always hands the request to ConfigManager.applyConfigResult with the parent's manager.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;

public final class ResultCallback8 implements RemoteConfigManager.ConfigListener {
    public final ConfigManager.ScheduleCallback parent;
    public final ConfigBean request;

    @Override
    public final void onResult(final String result) {
        ConfigManager.ScheduleCallback scheduleCallback = this.parent;
        ConfigBean request = this.request;
        Objects.requireNonNull(scheduleCallback);
        // TextUtils.isEmpty treats both null and "" as empty. An empty result leaves valid as it
        // was rather than setting it false.
        if (!TextUtils.isEmpty(result)) {
            request.valid = true;
        }
        ConfigManager.applyConfigResult(scheduleCallback.manager, request);
    }

    public ResultCallback8(final ConfigManager.ScheduleCallback parent, final ConfigBean request) {
        this.parent = parent;
        this.request = request;
    }
}
