/*
 * Tracks which log categories are enabled, starting from a fixed default set. The single instance
 * is created lazily through its holder and copies the defaults. resetEnabledLogs rebuilds the set
 * from the defaults, then removes the given ones, so removals from earlier calls do not pile up.
 */
package unnamed;

import com.xiang.yun.common.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogConfigManager {
    /**
     * Filled once in the static block; resetEnabledLogs only reads it, so the defaults stay
     * intact.
     */
    public static final Set<LogConfigE> defaultLogs = new HashSet<>();
    public final Set<LogConfigE> enabledLogs = new HashSet<>();

    /**
     * Lazy loading.
     */
    public static class InstanceHolder {
        public static final LogConfigManager INSTANCE = new LogConfigManager();
    }

    static {
        defaultLogs.add(LogConfigE.USER_TAG);
        defaultLogs.add(LogConfigE.AD_LOAD);
        defaultLogs.add(LogConfigE.AUTO_AD_LOAD);
        defaultLogs.add(LogConfigE.HIGH_ECPM);
        defaultLogs.add(LogConfigE.AD_SOURCE);
        defaultLogs.add(LogConfigE.AD_STATIST_LOG);
        defaultLogs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultLogs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultLogs.add(LogConfigE.NET_REQUEST);
        defaultLogs.add(LogConfigE.INNER_SENSORS_DATA);
        defaultLogs.add(LogConfigE.WIND_CONTROL);
        defaultLogs.add(LogConfigE.BEHAVIOR);
        defaultLogs.add(LogConfigE.PUSH);
        defaultLogs.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultLogs.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultLogs.add(LogConfigE.AD_CACHE_POOL);
    }

    private LogConfigManager() {
        enabledLogs.addAll(defaultLogs);
    }

    /**
     * Restores the default logs, then removes the given ones.
     */
    public void resetEnabledLogs(LogConfigE[] disabledLogs) {
        // Clearing first means categories removed by an earlier call come back unless they are
        // named again.
        enabledLogs.clear();
        enabledLogs.addAll(defaultLogs);

        // A null array restores all defaults; duplicates and categories not in the set are ignored
        // by remove.
        if (disabledLogs == null) {
            return;
        }

        for (LogConfigE config : disabledLogs) {
            enabledLogs.remove(config);
        }
    }
}
