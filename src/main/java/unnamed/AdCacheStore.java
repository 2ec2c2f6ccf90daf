package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Set;

public interface AdCacheStore {
  AdLoader getCache(String cacheKey, String uid, int adStyle);
  Set<AdCacheEntry> getCacheEntries(String uid);
  void autoPutCache(String cacheKey, AdLoader adLoader);
}
