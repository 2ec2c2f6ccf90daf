/*
 * Holds the mutable state of one ad request: its identifiers, the loader serving it, and the
 * filled, loaded and failed flags.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/**
 * 广告请求信息。
 */
public class AdRequestInfo {

    public String id;
    public String tag;
    public String adPoolId;
    public AdLoader loader;
    public boolean filled;
    public boolean loaded;
    public boolean failed;

    public AdRequestInfo(Builder builder) {}

}
