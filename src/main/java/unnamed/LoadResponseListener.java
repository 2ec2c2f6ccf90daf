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
        Objects.requireNonNull(manager);
        if (Constants.debugEnabled) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            final ArrayList<LayoutConfig.Entry> primaryEntries = config.primaryEntries;
            final ArrayList<LayoutConfig.Entry> secondaryEntries = config.secondaryEntries;
            final int primaryCount = primaryEntries != null ? primaryEntries.size() : 0;
            final int secondaryCount = secondaryEntries != null ? secondaryEntries.size() : 0;
            StringUtils2.checkDecodedThree("", "", "");
            if (primaryCount > 0) {
                StringDecoder.decode("");
                for (final LayoutConfig.Entry entry : primaryEntries) {
                    final String name = entry.name;
                    StringDecoder.decode("");
                }
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (secondaryCount > 0) {
                StringDecoder.decode("");
                for (final LayoutConfig.Entry entry : secondaryEntries) {
                    final String name = entry.name;
                    StringDecoder.decode("");
                }
                StringDecoder.decode("");
            }
        }
        manager.loading.set(false);
        final String key = StrategyKeys.key;
        final String tag = LayoutCache.tag;
        if (config != null) {
            final ArrayList<LayoutConfig.Entry> secondaryEntries = config.secondaryEntries;
            if (secondaryEntries != null && !secondaryEntries.isEmpty()) {
                LayoutCache.cache.put(LayoutCache.cacheKey, new SoftReference<>(config));
                TaskDispatcher.execute(new LayoutUpdateTask(config));
            }
        }
        manager.lastResponseTime = SystemClock.elapsedRealtime();
    }
    
    public LoadResponseListener(final AdStrategyManager manager) {
        this.manager = manager;
    }
}
