/*
 * Links an ad loader to a fallback loader when it supports chaining; the preferred loader wins
 * over the local one when it is non-null.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdLoaderReporter {
    public static final String TAG = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static void selectAndReport(AdLoader adLoader, AdLoader localLoader, AdLoader preferredLoader) {
        StringDecoder.decode("");
        if (preferredLoader != null) {
            localLoader = preferredLoader;
        }
        // A loader that is not chainable gets no link; only its source type is read.
        if (adLoader.isChainable()) {
            adLoader.setChainedLoader(localLoader);
            StringDecoder.decode("");
            adLoader.getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            adLoader.getSource().getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }
}
