/*
 * Adapts the AdCachePool base to ad positions by building pool keys from a decoded prefix plus a
 * position or position-type id, then delegating to the base's findLoader, addLoader, getLoaders
 * and takeLoader. Loaders enter the cache through prepareLoader with flags 8 and 32 set and 16
 * cleared. hasCachedAd looks up a tag's set, drops expired entries, optionally filters by
 * usability, and reports whether any loader's handler carries the given cache key. createAdLoader
 * and createPlainLoader differ only in the loaded and filled flags of the request they pass to
 * takeLoader.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.HashSet;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.Set;

public final class AdCacheManager extends AdCachePool implements BeginMarker {

  @Override
  public AdLoader loadAd(String adPositionId, String tag, int maxSize) {
    // The key is built the same way as in prepareLoader and getCachedAds, so loaders added there
    // are found here.
    String key = ClogTemp.decode("") + adPositionId;
    return findLoader(key, tag, maxSize);
  }

  @Override
  public void prepareLoader(String adPositionId, AdLoader adLoader) {
    // Flags are adjusted before addLoader, so the loader is already marked when it becomes visible
    // in the pool.
    adLoader.setFlag(8);
    adLoader.setFlag(32);
    adLoader.clearFlag(16);
    String key = ClogTemp.decode("") + adPositionId;
    addLoader(key, adLoader);
  }

  @Override
  public String describePool(String tag) {
    StringBuilder res = new StringBuilder(ClogTemp.decode(""));
    String key = StringConcat.appendDecodedThenSuffix("", new StringBuilder(), tag);
    NavigableSet<AdCacheEntry> sets = cacheSets.get(key);
    if (sets != null) {
      res.append(ClogTemp.decode("")).append(key).append(ClogTemp.decode(""));
      Iterator<AdCacheEntry> iterator = sets.iterator();
      while (iterator.hasNext()) {
        AdCacheEntry entry = iterator.next();
        // Appends each loader's sourceId followed by a fixed suffix, in the NavigableSet's sorted
        // order.
        StringConcat.appendDecodedSuffix(res, entry.loader.sourceId, "");
      }
    }
    return res.toString();
  }

  /**
   * 检查 tag 对应的缓存中是否有指定 adPositionId 的广告
   */
  public boolean hasCachedAd(String adPositionId, String tag) {
    if (tag == null) {
      return false;
    }

    String key = StringConcat.appendDecodedThenSuffix("", new StringBuilder(), tag);
    // 找到对应 adPositionTypeId 的缓存集合
    if (cacheSets.containsKey(key)) {
      NavigableSet<AdCacheEntry> sets = cacheSets.get(key);
      // 尝试移除缓存池中过期的广告
      if (sets != null && !sets.isEmpty()) {
        // Expired entries are removed before the search so a stale loader cannot make the method
        // return true.
        removeExpired(sets);
      }

      if (AppBootstrap2.isDebug()) {
        ClogTemp.decode("");
        ClogTemp.decode("");

        sets.toString();
      }

      Set<String> pendingKeys = AdStrategyManager.pendingKeys;
      Set<AdCacheEntry> filteredSets = sets;
      // 使用 pendingKeys 过滤广告
      if (AdStrategyManager.Holder.INSTANCE.useFilterTrackId) {
        HashSet<AdCacheEntry> entries = new HashSet<>();
        for (AdCacheEntry entry : sets) {
          if (isUsable(entry.loader)) {
            continue;
          }
          entries.add(entry);
        }
        filteredSets = entries;
      }

      for (AdCacheEntry adCacheEntry : filteredSets) {
        XYAdHandler xyAdHandler = adCacheEntry.loader.adHandler;
        // Entries without a handler have no cache key to compare and are skipped.
        if (xyAdHandler == null) {
          continue;
        }

        if (xyAdHandler.getNormalCacheKey().equals(adPositionId)) {
          // 找到对应 adPositionId 的广告
          return true;
        }
      }
    }

    return false;
  }

  @Override
  public Set<AdCacheEntry> getCachedAds(String adPositionId) {
    String key = ClogTemp.decode("") + adPositionId;
    return getLoaders(key);
  }

  /**
   * 创建广告对象
   */
  public AdLoader createAdLoader(String adPositionTypeId, @Nullable String tag, @Nullable String id, boolean loaded) {
    String key = StringConcat.appendDecodedThenSuffix("", new StringBuilder(), adPositionTypeId);

    AdRequestInfo info = new AdRequestInfo(null);
    info.adPoolId = key;
    info.id = id;
    info.tag = tag;
    info.loader = null;
    // Unlike createPlainLoader, this request is always marked loaded, and the caller's flag only
    // sets filled.
    info.loaded = true;
    info.filled = loaded;
    info.failed = false;

    return takeLoader(info);
  }

  /**
   * 创建一个广告对象
   */
  public AdLoader createPlainLoader(String adPositionTypeId, @Nullable String tag, @Nullable String id) {
    String key = StringConcat.appendDecodedThenSuffix("", new StringBuilder(), adPositionTypeId);

    AdRequestInfo info = new AdRequestInfo(null);
    info.adPoolId = key;
    info.id = id;
    info.tag = tag;
    info.loader = null;
    info.loaded = false;
    info.filled = false;
    info.failed = false;

    return takeLoader(info);
  }


  public AdCacheManager() {
    // Each construction appends the suffix to the inherited pool path.
    poolPath = StringConcat.appendDecodedSuffixTwo(new StringBuilder(), poolPath, "");
  }

}
