/*
 * Waterfall variant that builds a log key from the cache mode, position code, source name and load
 * type. It drops invalid loaders and puts each ready loader into the cache store before the
 * superclass is notified. It never serves from the pool through tryLoadFromPool, reports no ready
 * ad, and its showAd does nothing.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class CacheAdLoadManager extends AbstractAdWaterfall {
  public String logKey;

  public CacheAdLoadManager(AdInfo2 adInfo) {
    super(adInfo);
    // 精简日志key
    String keyPrefix = StringDecoder.decode("");
    String keySuffix = "";
    // Modes are checked in this order, and only the first true one picks the suffix. Only the
    // high-ecpm pool mode also replaces the prefix. With no mode set, the suffix stays empty.
    if (cacheStore.isPushCacheMode()) {
      keySuffix = StringDecoder.decode("");
    } else if (cacheStore.isFillHighEcpmMode()) {
      keySuffix = StringDecoder.decode("");
    } else if (cacheStore.isFillVAdPosIdCacheMode()) {
      keySuffix = StringDecoder.decode("");
    } else if (cacheStore.isFillHighEcpmPoolMode()) {
      keySuffix = StringDecoder.decode("");
      keyPrefix = StringDecoder.decode("");
    }

    StringBuilder builder = StringUtils2.newBuilderWith(keyPrefix);
    builder.append(StringDecoder.decode(""));
    StringUtils2.appendDecodedSuffix(builder, positionCode, "");
    StringUtils2.appendDecodedSuffix(builder, adInfo.sourceName, "");
    // The key ends with the load type followed by the mode suffix, wrapped in two decoded
    // separators.
    logKey = builder.append(loadType)
        .append(StringDecoder.decode(""))
        .append(keySuffix)
        .append(StringDecoder.decode(""))
        .toString();
  }

  @Override
  public boolean tryLoadFromPool(AdLoader adLoader) {
    return false;
  }

  @Override
  public void appendLoader(AdLoader adLoader) {
    // Invalid loaders return here and never reach the superclass list.
    if (!adLoader.isValid()) {
      String prefix = logKey + adLoader + StringDecoder.decode("");
      return;
    }
    super.appendLoader(adLoader);
  }

  // 放入缓存池
  @Override
  public void notifyLoaderReady(AdLoader adLoader) {
    String tip = StringDecoder.decode("");
    // With no state observable, the loader is only cached. Otherwise it is removed and logged,
    // cached, then put at the front of the list. In both cases caching happens before the
    // superclass is notified.
    if (stateObservable == null) {
      cacheStore.autoPutCache(cacheKey, adLoader);
    } else {
      logBuffer.append(StringDecoder.decode(""));
      removeAndLog(adLoader, false);
      cacheStore.autoPutCache(cacheKey, adLoader);
      prependLoader(adLoader);
    }

    super.notifyLoaderReady(adLoader);
  }

  @Override
  public boolean hasReadyAd() {
    return false;
  }

  @Override
  public void showAd(Activity activity, int eCPMLevel) {

  }
}
