/*
 * Keeps one shared registry of ad source configurations keyed by upper-cased platform name,
 * rebuilt from a JSON list held in an MMKV store. loadSourceConfigs creates the shared instance on
 * first use and swaps in a new map; getInstance throws until that has run, so loading must come
 * first.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdSourceRegistry2 {

  public static AdSourceRegistry2 instance;
  public static final String TAG = StringDecoder.decode("");
  /**
   * 配置信息 key: (广告源)platform
   */
  public Map<String, AdSourceIDConfig> sourceConfigMap = new HashMap<>();
  /** The same map, under the name the ad source registry reads. */
  public Map<String, AdSourceIDConfig> adSourceIdConfigs = sourceConfigMap;

  public static AdSourceRegistry2 getInstance() {
    if (instance == null) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }
    return instance;
  }

  /**
   * 包含所有广告源的配置信息，用于缓存
   */
  public static void loadSourceConfigs() {
    if (instance == null) {
      instance = new AdSourceRegistry2();
    }
    AdSourceRegistry2 adSourceRegistry2 = instance;
    String key = AdPositionCache.positionCacheKey;
    Map<String, AdSourceIDConfig> confList = new HashMap<>();
    try {
      // Reads the stored JSON array from the store named by configStoreName, under the key
      // cachedTimeKey.
      String confListStr = MmkvStore.getMmkv(AdPositionCache.configStoreName)
          .decodeString(AdPositionCache.cachedTimeKey);
      List<AdSourceIDConfig> sourceConfigs = JSON.parseArray(confListStr,
          AdSourceIDConfig.class);
      if (sourceConfigs != null) {
        for (AdSourceIDConfig sourceConfig : sourceConfigs) {
          String platform = sourceConfig.platform;
          if (platform == null) continue;
          // Upper-casing makes lookups case-insensitive; entries whose platforms differ only in
          // case collide, and the later one wins.
          confList.put(platform.toUpperCase(), sourceConfig);
        }
      }
    } catch (Exception e) {

    }
    // Both fields point at the same new map; if reading or parsing throws, the map stays empty.
    adSourceRegistry2.sourceConfigMap = adSourceRegistry2.adSourceIdConfigs = confList;
    StringDecoder.decode("");
    instance.sourceConfigMap.toString();
  }
}
