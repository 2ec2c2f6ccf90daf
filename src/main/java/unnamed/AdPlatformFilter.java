/*
 * Decides per position config item whether its ad platform has been switched off in a key-value
 * store.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** @noinspection ALL */
public class AdPlatformFilter implements AdFilter {
    public static final String TAG = StringDecoder.decode("");

    public boolean filter(PositionConfigBean.PositionConfigItem item) {
        String sourceName = item.getAdPlatform();
        // The flag is looked up under the upper-cased platform name with default true, so an unset
        // platform gives false. Only an explicitly stored false gives true, and a null platform
        // name throws.
        boolean state = !MmkvStore.getMmkv(StringDecoder.decode("")).getBoolean(sourceName.toUpperCase(), true);
        if (state) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            item.getAdId();
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        return state;
    }
}
