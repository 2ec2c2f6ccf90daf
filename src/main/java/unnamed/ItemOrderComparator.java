/*
 * Orders ad cache entries so that a match on the loader's primary key comes first and a match on
 * its secondary key second. Inside each group, the earlier load time comes first.
 */
package unnamed;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator {
    public final String primaryKey;
    public final String secondaryKey;
    
    @Override
    public final int compare(final Object o, final Object o2) {
        final String primaryKey = this.primaryKey;
        final String secondaryKey = this.secondaryKey;
        // Both arguments must be AdCacheEntry instances, or the casts throw ClassCastException.
        final AdCacheEntry adCacheEntry = (AdCacheEntry)o;
        final AdCacheEntry adCacheEntry2 = (AdCacheEntry)o2;
        final boolean equals = adCacheEntry.loader.primaryKey.equals(primaryKey);
        final boolean equals2 = adCacheEntry2.loader.primaryKey.equals(primaryKey);
        boolean b;
        // A null secondary key on the loader counts as no match; the loader's primary key is used
        // without a null check.
        if (adCacheEntry.loader.secondaryKey != null && adCacheEntry.loader.secondaryKey.equals(secondaryKey)) {
            b = true;
        }
        else {
            b = false;
        }
        boolean b2;
        if (adCacheEntry2.loader.secondaryKey != null && adCacheEntry2.loader.secondaryKey.equals(secondaryKey)) {
            b2 = true;
        }
        else {
            b2 = false;
        }
        // primary key matches first, then secondary key matches; otherwise the earlier load time first
        final boolean first = equals && equals2 ? adCacheEntry.loadTime < adCacheEntry2.loadTime
                : equals || !equals2
                && (b && b2 ? adCacheEntry.loadTime < adCacheEntry2.loadTime
                        : b || !b2 && adCacheEntry.loadTime < adCacheEntry2.loadTime);
        return first ? -1 : 1;
    }
    
    public ItemOrderComparator(final String primaryKey, final String secondaryKey) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }
}
