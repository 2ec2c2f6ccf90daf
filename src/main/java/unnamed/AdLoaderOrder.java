package unnamed;

import java.util.Comparator;

/** Orders of cached ad entries. */
public final class AdLoaderOrder {
    /** The pool's own ranking: bidding ads by ecpm, the others by priority and weight. */
    public static final Comparator<AdCacheEntry> PRIORITY = AdCacheEntry::compareTo;

    private AdLoaderOrder() {
    }
}
