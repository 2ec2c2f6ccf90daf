/*
 * Volley success listener for the layout configuration request. In debug mode it first walks both
 * section lists. It then clears the manager's loading flag and caches and applies the config when
 * the config has secondary sections. Last, it records when the response arrived.
 */
package unnamed;

import android.os.SystemClock;

import com.android.volley.Response;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Objects;

public final class LoadResponseListener implements Response.Listener
{
    public final AdStrategyManager manager;
    
    @Override
    public final void onResponse(final Object o) {
        final AdStrategyManager manager = this.manager;
        final LayoutConfig config = (LayoutConfig)o;
        // A null manager throws NullPointerException here, before the loading flag is touched.
        Objects.requireNonNull(manager);
        if (Constants.debugEnabled) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            final ArrayList<LayoutConfig.Section> primaryEntries = config.primarySections;
            final ArrayList<LayoutConfig.Section> secondaryEntries = config.secondarySections;
            // A missing list counts as zero sections.
            final int primaryCount = primaryEntries != null ? primaryEntries.size() : 0;
            final int secondaryCount = secondaryEntries != null ? secondaryEntries.size() : 0;
            StringUtils2.checkDecodedThree("", "", "");
            if (primaryCount > 0) {
                StringDecoder.decode("");
                for (final LayoutConfig.Section entry : primaryEntries) {
                    final String name = entry.title;
                    StringDecoder.decode("");
                }
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (secondaryCount > 0) {
                StringDecoder.decode("");
                for (final LayoutConfig.Section entry : secondaryEntries) {
                    final String name = entry.title;
                    StringDecoder.decode("");
                }
                StringDecoder.decode("");
            }
        }
        // The loading flag is cleared for every response, a null config included, so a new load
        // can start.
        manager.adStrategyLoading.set(false);
        final String key = SettingsCache.key;
        final String tag = SettingsCache.tag;
        if (config != null) {
            final ArrayList<LayoutConfig.Section> secondaryEntries = config.secondarySections;
            // Only a config with at least one secondary section is cached, under a SoftReference
            // the garbage collector may clear under memory pressure, and passed to a
            // LayoutUpdateTask.
            if (secondaryEntries != null && !secondaryEntries.isEmpty()) {
                SettingsCache.softCache.put(SettingsCache.cacheKey, new SoftReference<>(config));
                TaskDispatcher.execute(new LayoutUpdateTask(config));
            }
        }
        // elapsedRealtime counts from boot including deep sleep and ignores wall-clock changes, so
        // intervals measured from lastResponseTime stay consistent.
        manager.lastResponseTime = SystemClock.elapsedRealtime();
    }
    
    public LoadResponseListener(final AdStrategyManager manager) {
        this.manager = manager;
    }
}
