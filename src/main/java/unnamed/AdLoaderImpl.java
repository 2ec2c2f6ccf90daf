/*
 * An ad loader on top of PlatformAdLoader that gives the parent all of its constructor arguments
 * unchanged. It adds two hooks: logDebug picks a label for debug output, and reportSummary builds
 * a one-line summary from the error code, source type and ad platform, then stores and flushes it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

/**
 * 广告加载实现对象
 */
public class AdLoaderImpl extends PlatformAdLoader {
    public AdLoaderImpl(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem configBean,
                        AdEventListener2 listener, NativeAdViewHolder adViewHolder, String sourceType) {
        super(context, adSource, configBean, listener, adViewHolder, sourceType);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    @Override
    public void logDebug(String message) {
        // The source type is the label unless it is null, empty or equal to the decoded marker; in
        // those cases the ad platform name is used instead.
        String debugType = (TextUtils.isEmpty(sourceType) || StringDecoder.decode("")
                .equals(sourceType)) ? adPlatform : sourceType;
        String.format(Locale.CHINA, StringDecoder.decode(""),
                AdLoaderImpl.class.getSimpleName(), adSource, adUnitId, debugType);
    }

    @Override
    public void reportSummary() {
        StringBuilder sb = StringUtils2.newDecodedBuilder("");
        sb.append(StringDecoder.decode(""));
        StringUtils2.appendIntAndDecoded(sb, errorCode, "");
        StringUtils2.appendDecodedSuffix(sb, sourceType, "");
        sb.append(adPlatform);
        sb.append(StringDecoder.decode(""));
        // The summary must be stored before flushSummary runs so that the flush works on the
        // string built just above.
        setSummary(sb.toString());
        flushSummary();
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
