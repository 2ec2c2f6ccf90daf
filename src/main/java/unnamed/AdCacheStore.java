/*
 * Declares the ad cache contract: loading and storing loaders per position id, reading a pool's
 * entries and description, pool sharing, and reacting to an empty slot.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

public interface AdCacheStore {
  AdLoader loadAd(String positionId, String identifier, int index);
  void putLoader(String positionId, AdLoader loader);
  String describePool(String positionId);
  Set<AdCacheEntry> getEntries(String positionId);
  boolean isPoolSharingEnabled();
  void onPoolEmpty(int emptySlotId);
}
