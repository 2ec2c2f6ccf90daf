/*
 * Runnable that, when run, writes debug details about the request's loader to the request's ad
 * handler, then tells the request's listener that the ad has loaded.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

public final class AdLoadedReporter implements Runnable {
    public final AdRequestHolder request;

    /**
     * 广告加载 完成 上报
     */
    @Override
    public final void run() {
        AdLoader loader = this.request.obtainLoader();
        // Debug output needs both a handler and a loader. If either is null, the logging is
        // skipped, but the listener below is still notified.
        if (request.adHandler != null && loader != null) {
            // Each message is a decoded label followed by one value: source type, then source id,
            // position id, cache mode and ecpm, in that order.
            request.adHandler.appendDebugMessage(StringDecoder.decode("") + loader.getSource().getSourceType());
            XYAdHandler handler = request.adHandler;
            StringBuilder builder = (new StringBuilder()).append(StringDecoder.decode(""));
            StringUtils2.appendDebugMessage(builder, loader.sourceId, handler);
            handler = request.adHandler;
            builder = (new StringBuilder()).append(StringDecoder.decode(""));
            StringUtils2.appendDebugMessage(builder, loader.positionId, handler);
            request.adHandler.appendDebugMessage(StringDecoder.decode("") + request.adHandler.isCacheMode());
            request.adHandler.appendDebugMessage(StringDecoder.decode("") + loader.ecpm);
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        if (this.request.listener != null) {
            this.request.listener.onAdLoaded();
        }
    }

    public AdLoadedReporter(AdRequestHolder request) {
        this.request = request;
    }
}
