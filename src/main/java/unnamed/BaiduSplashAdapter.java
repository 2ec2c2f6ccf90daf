/*
 * Loads and shows a Baidu splash ad inside the ad framework that BaseAdLoader2 provides. loadAd
 * builds screen-sized request parameters, creates the SplashAd with a listener that forwards
 * click, dismiss, show and load events to loadCallback, and then starts the request. showAd has to
 * run after loadAd, because it uses splashAd without a null check. When the ad is cached its eCPM
 * may be stored through setEcpm, and when it is shown the ad reports a bidding win at its own eCPM
 * level. onBiddingFail reports a lost bid, and onDestroy releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduSplashAdapter extends BaseAdLoader2 {

    /**
     * Null until loadAd runs; onDestroy, onBiddingFail and onAdPresent all check it before use.
     */
    public SplashAd splashAd;


    public BaiduSplashAdapter(Context context, AdSource2 sourceInfo, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener2 callback,
                              NativeAdViewHolder adContainer, String codeId) {
        super(context, sourceInfo, positionConfigItem, callback, adContainer, codeId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        // The base class handling always runs, but the loss is reported to the SDK only when an ad
        // object exists.
        super.onBiddingFail(adLoader);
        if (splashAd != null) {
            String price = priceText();
            HashMap<String, Object> verifyMap = buildReportMap(adLoader);
            StringDecoder.decode("");
            sourceInfo.getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            verifyMap.toString();
            splashAd.biddingFail(price, verifyMap);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void showAd(Activity activity) {
        ViewGroup adContainer = viewHolder.adContainer;
        // Without a container the ad is not shown; the toast appears only in debug builds, so
        // release builds return silently.
        if (adContainer == null) {
            String toastMsg = StringDecoder.decode("");
            if (AppBootstrap2.isDebug()) {
                Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Needs loadAd to have run first, because a null splashAd fails here.
        splashAd.show(adContainer);
    }

    @Override
    public Object createReflectTarget() throws Throwable {
        // Reads a field of the SDK ad object by reflection; any reflection failure propagates to
        // the caller as a Throwable.
        return CommonUtils.reflectFieldValue("", ReflectUtils.reflect(splashAd)).field(StringDecoder.decode("")).get();
    }

    @Override
    public void loadAd() {
        RequestParameters.Builder builder = buildRequestParameters();
        Resources resources = context.getResources();
        // Configuration sizes are in dp rather than pixels, so the request asks for the full
        // screen in dp, for example 360 by 780 on a typical phone.
        int screenHeight = resources.getConfiguration().screenHeightDp;
        int screenWidth = resources.getConfiguration().screenWidthDp;
        builder.setHeight(screenHeight).setWidth(screenWidth)
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""));

        // The SDK receives the application context rather than the context field itself.
        splashAd = new SplashAd(context.getApplicationContext(), codeId, builder.build(), new SplashInteractionListener() {
            @Override
            public void onAdClick() { // 点击广告
                StringDecoder.decode("");
                if (loadCallback != null) {
                    loadCallback.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed() { // 广告关闭
                StringDecoder.decode("");
                if (loadCallback != null) {
                    loadCallback.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String reason) { // 请求开屏广告失败
                StringDecoder.decode("");
                // The reason is recorded first, and failure is notified after it.
                handleError(reason);
                notifyLoadFailed();
            }

            @Override
            public void onAdPresent() { // 广告展示
                StringDecoder.decode("");
                if (loadCallback != null) {
                    loadCallback.onAdShowed();
                }
                // On display, the win is reported to the SDK with the ad's own eCPM level as the
                // price.
                if (splashAd != null) {
                    StringDecoder.decode("");
                    sourceInfo.getSourceType();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    splashAd.getECPMLevel();
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
            }

            @Override
            public void onADLoaded() { // 广告渲染成功
            }

            @Override
            public void onAdCacheSuccess() { // 广告资源加载成功
                StringDecoder.decode("");
                // The eCPM is parsed and stored only when isTypeFive holds, and this happens
                // before onAdLoaded fires, so the price is already set at that point.
                if (isTypeFive()) {
                    double price = parsePrice(splashAd.getECPMLevel());
                    setEcpm(price);
                }
                if (loadCallback != null) {
                    loadCallback.onAdLoaded();
                }

            }

            @Override
            public void onAdCacheFailed() { // 广告素材加载失败
            }

            @Override
            public void onLpClosed() { // 落地页面关闭
                StringDecoder.decode("");
            }
        });
        // Only starts the request; every result arrives through the listener above.
        splashAd.load();
    }
}
