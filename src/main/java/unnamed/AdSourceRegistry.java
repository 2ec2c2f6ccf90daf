/*
 * Builds a singleton table of ad source objects keyed by platform name and records which platforms
 * got a real source. The constructor fills the table through loadSource. loadSource builds a class
 * name from each platform name, creates that class by reflection, and stores an UnknownAdSource
 * placeholder when the class cannot be created. registerConfiguredSources later adds sources from
 * the per-platform ID configs held by AdSourceRegistry2. initSources initializes, once, the
 * sources named in sourceKeys. The constructor calls it only under one condition, so otherwise a
 * caller must call it.
 */
package unnamed;

import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.loader.AdVersion;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AdSourceRegistry {
  public static AdSourceRegistry instance;
  /**
   * Maps a platform name to its source class. registerConfiguredSources reads this map and this
   * class never writes to it.
   */
  public static final Map<String, Class<? extends AdSource2>> platformClasses = new HashMap();
  /**
   * These are the platform names that initSources initializes. It holds a single entry.
   */
  public final String[] sourceKeys =
      new String[] {
        StringDecoder.decode("")
      };
  /**
   * Holds the upper-cased names of platforms that got a real, non-placeholder source.
   * registerConfiguredSources compares config keys against it unchanged, so a key matches only if
   * it is already upper case.
   */
  public Set<String> loadedPlatforms;
  /**
   * Keys are the names passed to loadSource, or getSourceType() for sources created directly.
   * Placeholder entries are stored too, so a non-null lookup does not mean the platform loaded.
   */
  public Map<String, AdSource2> adSources;
  /**
   * Only initSources sets this, after its loop has finished.
   */
  public boolean initialized = false;
  public AdConfig configProvider;

  public AdSourceRegistry(AdConfig appConfig) {
    this.configProvider = appConfig;
    this.loadedPlatforms = new HashSet();
    if (this.adSources == null) {
      this.adSources = new HashMap();
    } else {
      this.adSources.clear();
    }
    // A platform is skipped entirely when any config value passed for it is null or empty. A later
    // call under the same name replaces the earlier entry.
    this.loadSource(StringDecoder.decode(""), this.configProvider.getSplashId());
    this.loadSource(StringDecoder.decode(""), this.configProvider.getBannerId());
    String interstitialPlatName = StringDecoder.decode("");
    this.loadSource(interstitialPlatName, new String[] {this.configProvider.resolveValue(this.configProvider.interstitialId, StringDecoder.decode(""), 0)});
    this.loadSource(StringDecoder.decode(""), this.configProvider.getDefaultAppId(), this.configProvider.getAppKey());
    this.loadSource(StringDecoder.decode(""), this.configProvider.getInterstitialId());
    this.loadSource(StringDecoder.decode(""), this.configProvider.resolveValue(null, StringDecoder.decode(""), 0), this.configProvider.resolveValue(null, StringDecoder.decode(""), 1));
    this.loadSource(StringDecoder.decode(""), this.configProvider.resolveValue(null, StringDecoder.decode(""), 1));
    this.loadSource(StringDecoder.decode(""), this.configProvider.getAppId());
    this.loadSource(StringDecoder.decode(""), null, null);
    this.loadSource(StringDecoder.decode(""), AppBootstrap2.getPlatformKey());
    this.loadSource(StringDecoder.decode(""), this.configProvider.resolveValue(null, StringDecoder.decode(""), 0));
    this.loadSource(StringDecoder.decode(""), StringDecoder.decode(""));
    this.loadSource(StringDecoder.decode(""), this.configProvider.resolveValue(null, StringDecoder.decode(""), 0), this.configProvider.resolveValue(null, StringDecoder.decode(""), 1));

    String innerPlatName = StringDecoder.decode("");
    AdSource2 innerPlatformSource;
    try {
      // This source is created directly, not through loadSource. It is therefore keyed by its own
      // getSourceType(), gets no debug version check, and is left out if creation fails.
      innerPlatformSource = (AdSource2) InnerAdSource.class.newInstance();
    } catch (Exception e) {
      e.printStackTrace();
      innerPlatformSource = null;
    }
    if (innerPlatformSource != null) {
      adSources.put(innerPlatformSource.getSourceType(), innerPlatformSource);
      loadedPlatforms.add(innerPlatName.toUpperCase());
    }

    this.loadSource(StringDecoder.decode(""), this.configProvider.resolveValue(null, StringDecoder.decode(""), 1), this.configProvider.resolveValue(null, StringDecoder.decode(""), 0));
    this.loadSource(StringDecoder.decode(""), this.configProvider.resolveValue(null, StringDecoder.decode(""), 0));
    this.loadSource(StringDecoder.decode(""), this.configProvider.resolveValue(null, StringDecoder.decode(""), 0));
    this.loadSource(StringDecoder.decode(""), StringDecoder.decode(""));
    this.loadSource(StringDecoder.decode(""), StringDecoder.decode(""));
    this.loadSource(StringDecoder.decode(""), this.configProvider.resolveValue(null, StringDecoder.decode(""), 0));
    // Sources are initialized right away only when a config exists and the user is not logged in
    if (AppBootstrap2.appConfig != null && !ConfigManager.getInstance().isLoggedIn()) {
      // When this condition fails, the sources stay uninitialized until initSources is called
      // later.
      this.initSources();
    }

  }

  /**
   * The first call creates the registry from config. Later calls return the same instance and
   * ignore their argument.
   */
  public static AdSourceRegistry getInstance(AdConfig config) {
    if (instance == null) {
      synchronized(AdSourceRegistry.class) {
        if (instance == null) {
          instance = new AdSourceRegistry(config);
        }
      }
    }

    return instance;
  }

  /**
   * Throws instead of creating, for callers that run only after getInstance has built the
   * registry.
   */
  public static AdSourceRegistry requireInstance() {
    if (instance == null) {
      throw new RuntimeException(StringDecoder.decode(""));
    } else {
      return instance;
    }
  }

  /**
   * Returns true only when a real source class was created. It returns false both when a config
   * value is empty (nothing stored) and when the class could not be created (placeholder stored).
   * Example: ("X", "id", "") makes containsEmpty true, so it returns false and leaves adSources
   * unchanged.
   */
  public final boolean loadSource(String platformName, String... platformConfig) {
    if (!this.containsEmpty(platformConfig)) {
      // The class name is a prefix derived from the platform name, then decoded fragments around
      // the name itself.
      String adSourceClassName = CoroutineLauncher.buildPrefix(platformName) + StringDecoder.decode("") + platformName + StringDecoder.decode("");
      StringDecoder.decode("");
      StringDecoder.decode("");
      Object adSource = null;

      try {
          // Every failure is swallowed and leaves adSource null. This covers a missing class, no
          // usable no-arg constructor, or a class that is not an AdSource2.
          adSource = (AdSource2)Class.forName(adSourceClassName).newInstance();
      } catch (Exception ignored) {
      }

      if (adSource != null) {
        StringDecoder.decode("");
        StringDecoder.decode("");
      } else {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        adSource = new UnknownAdSource(platformName);
      }

      // put replaces any earlier source under the same name.
      adSources.put(platformName, (AdSource2) adSource);
      boolean flag = !(adSource instanceof UnknownAdSource);
      if (flag) {
        // Debug builds only: if no AdVersion is registered for the platform, actualCode stays 0.
        // Otherwise a registered versionCode below the target code throws and aborts construction.
        if (AppBootstrap2.isDebug()) {
          AdVersionInfoRegistry.VersionInfo versionInfo = AdVersionInfoRegistry.getVersionInfo(platformName);
          int actualCode = 0;
          String actualVersion = null;
          AdVersion network = AdVersionInfoRegistry.adVersions.get(platformName);
          if (network != null) {
            actualCode = network.getTargetCode();
            actualVersion = network.getTargetName();
          }

          if (versionInfo != null && versionInfo.versionCode < actualCode) {
            throw new RuntimeException(StringDecoder.decode("") + platformName + StringDecoder.decode("") + actualVersion);
          }
        }

        this.loadedPlatforms.add(platformName.toUpperCase());
      }

      return flag;
    } else {
      return false;
    }
  }

  /**
   * A null or zero-length array counts as having nothing empty. Examples: containsEmpty() is false
   * and containsEmpty("a", null) is true.
   */
  public final boolean containsEmpty(String... originConfig) {
    if (originConfig != null && originConfig.length != 0) {
      for (String value : originConfig) {
        if (TextUtils.isEmpty(value)) {
          return true;
        }
      }

      return false;
    } else {
      return false;
    }
  }

  /**
   * Runs at most once. A source is initialized only when it exists, is not ready and does not
   * support async callback. Locking on the name string and re-checking readiness inside the lock
   * prevents a second init by a thread that waited on the same string object.
   */
  public void initSources() {
    if (!this.initialized) {
      for (String platformName : this.sourceKeys) {
        AdSource2 source = getSource(platformName);
        if (source != null && !source.isReady()) {
          synchronized(platformName) {
            if (!source.isReady() && !source.isSupportAsynCallback()) {
              source.init(AppBootstrap2.getApp(), AppBootstrap2.appConfig);
            }
          }
        }
      }

      this.initialized = true;
    }

  }

  /**
   * A null config map is treated as empty. Keys already in loadedPlatforms, and keys with a null
   * config, are skipped.
   */
  public void registerConfiguredSources() {
     Map<String, AdSourceIDConfig> adSourceIDConfigs = AdSourceRegistry2.getInstance().adSourceIdConfigs;
    if (adSourceIDConfigs == null) {
      adSourceIDConfigs = new HashMap<>();
    }
    Iterator<String> iterator = adSourceIDConfigs.keySet().iterator();
    // The outer loop runs once, because return follows as soon as the iterator is exhausted.
    while (true) {
      while (iterator.hasNext()) {
        String next = iterator.next();
        AdSourceIDConfig adSourceIDConfig = adSourceIDConfigs.get(next);
        if (this.loadedPlatforms.contains(next) || adSourceIDConfig == null) {
          StringUtils2.checkDecodedThree("", "TFZjXEVEUFARCA0=", "");
        } else {
          ArrayList arrayList = new ArrayList();
          if (!TextUtils.isEmpty(adSourceIDConfig.appId)) {
            arrayList.add(adSourceIDConfig.appId);
          }
          if (!TextUtils.isEmpty(adSourceIDConfig.appKey)) {
            arrayList.add(adSourceIDConfig.appKey);
          }
          if (!TextUtils.isEmpty(adSourceIDConfig.appSecret)) {
            arrayList.add(adSourceIDConfig.appSecret);
          }
          // Only non-empty appId, appKey and appSecret are kept, in that order. A config with all
          // three blank gives an empty array, which containsEmpty and loadSource treat as having
          // nothing missing.
          String[] strArr = (String[]) arrayList.toArray(new String[0]);
          if (AppBootstrap2.isDebug()) {

            StringDecoder.decode("");
            StringDecoder.decode("");
            adSourceIDConfig.toString();
            StringDecoder.decode("");
            StringDecoder.decode("");
            Arrays.toString(strArr);
          }
          // Membership is tested with the map key, but the class is looked up by the config's
          // platform field. A null class throws IllegalArgumentException, which ends the loop for
          // all remaining keys.
          if (platformClasses.containsKey(next)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            String platform = adSourceIDConfig.platform;
            Class<? extends AdSource2> adSourceClass = platformClasses.get(platform);
            if (adSourceClass == null) {
              throw new IllegalArgumentException(StringDecoder.decode(""));
            } else if (!containsEmpty(strArr)) {
              AdSource2 adSource = null;
              try {
                adSource = adSourceClass.newInstance();
              } catch (Exception e) {
                e.printStackTrace();
                StringDecoder.decode("");
              }
              if (adSource != null) {
                // Stored under the source's own type, while the config's platform is recorded in
                // upper case.
                adSources.put(adSource.getSourceType(), adSource);
                loadedPlatforms.add(platform.toUpperCase());
                StringDecoder.decode("");
                adSource.getClass().getSimpleName();
              }
            } else {
              StringDecoder.decode("");
              StringDecoder.decode("");
            }
          } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Otherwise the platform is loaded by reflection, like the constructor's entries.
            loadSource(adSourceIDConfig.platform, strArr);
          }
        }
      }
      return;
    }
  }

  /**
   * Can return a placeholder UnknownAdSource. It returns null for a platform that was skipped.
   */
  public AdSource2 getSource(String platformName) {
    return this.adSources.get(platformName);
  }


}
