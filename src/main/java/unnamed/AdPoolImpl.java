/*
 * Adapts the shared ad cache pool to the StartupGate interface. Each lookup, insert or listing
 * turns a position id into a pool key by prefixing a decoded string, then hands the work to the
 * inherited AdCachePool methods. Entries can also be copied in from another AdCacheStore. An
 * empty-pool notice passes control to BottomAdPoolManager, which refetches.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.NavigableSet;
import java.util.Set;

public final class AdPoolImpl extends AdCachePool implements StartupGate {

    public AdPoolImpl() {
        poolPath = StringUtils2.append(new StringBuilder(), poolPath, "");
    }

    public AdPoolImpl(String str) {
        super(str);
    }

    @Override // unnamed.StartupGate
    public final AdLoader loadAd(String positionId, String identifier, int index) {
        return this.findLoader(StringDecoder.decode("") + positionId, identifier, index);
    }

    @Override // unnamed.StartupGate
    public final void putLoader(String positionId, AdLoader loader) {
        // Before caching, flags 8 and 16 are set and flag 32 is cleared, so every loader stored
        // through here has the same flag state whatever it had before.
        loader.addFlag(8);
        loader.addFlag(16);
        loader.removeFlag(32);
        this.addLoader(StringDecoder.decode("") + positionId, loader);
    }

    @Override // unnamed.StartupGate
    public final String describePool(String positionId) {
        String cacheKey = StringUtils2.appendDecodedThenSuffix("", new StringBuilder(), positionId);
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        NavigableSet<AdCacheEntry> entries = this.cacheSets.get(cacheKey);
        // With no set for the key, the result holds only the opening text. Otherwise the key and
        // each loader name are appended, in the set's iteration order.
        if (entries != null) {
            builder.append(StringDecoder.decode(""));
            builder.append(cacheKey);
            builder.append(StringDecoder.decode(""));
            for (AdCacheEntry entry : entries) {
                StringUtils2.appendDecodedSuffix(builder, entry.loader.name, "");
            }
        }
        return builder.toString();
    }

    @Override // unnamed.StartupGate
    public final Set<AdCacheEntry> getEntries(String positionId) {
        return this.getLoaders(StringDecoder.decode("") + positionId);
    }

    /**
     * Entries are read from the store by the raw position id but written under the prefixed key.
     */
    public final void syncPool(String positionId, AdCacheStore store) {
        this.addLoaders(StringUtils2.appendDecodedThenSuffix("", new StringBuilder(), positionId), store.getEntries(positionId), null);
    }

    @Override // unnamed.StartupGate
    public final boolean isPoolSharingEnabled() {
        return false;
    }

    @Override // unnamed.StartupGate
    public final void onPoolEmpty(int emptySlotId) {
        // Refilling goes through the shared BottomAdPoolManager singleton rather than through this
        // pool's own methods.
        StringDecoder.decode("");
        BottomAdPoolManager.INSTANCE.fetchAndFill();
    }
}
