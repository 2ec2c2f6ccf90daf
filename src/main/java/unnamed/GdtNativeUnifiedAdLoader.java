/*
 * Bidding ad loader built on the SDK's NativeUnifiedAD. notifyTimeout starts the load, and its
 * listener stores the first returned ad in nativeAd, records its eCPM and builds the NativeAdItem
 * before calling onAdLoaded. Later calls act on that stored ad: fetchAd reports a win,
 * showWithSource reports a loss, resumeAd and destroyAd pass through to the SDK, and
 * wrapNativeRender copies app details into one render style. Each of these does nothing while
 * nativeAd is null, but getExtraJson does not check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.component.views.style.NativeAdStyle29;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeUnifiedAdLoader extends BiddingAd {

    /**
     * Set only by a successful load in notifyTimeout, and stays null after a failed one.
     */
    public NativeUnifiedADData nativeAd;

    public GdtNativeUnifiedAdLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                    AdEventListener2 adEventListener2, NativeAdViewHolder nativeAdViewHolder, String providerName) {
        super(context, adSource, positionConfigItem, adEventListener2, nativeAdViewHolder, providerName);
    }


    @Override
    public boolean supportsRender() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public Object getExtraJson() throws Throwable {
        Class<?> adClass = nativeAd.getClass();
        Object oObj = ReflectionUtils.getFieldValue(nativeAd, adClass, StringDecoder.decode(""));
        Class<?> oObjClass = oObj.getClass();
        Object oObj2 = ReflectionUtils.getFieldValue(oObj, oObjClass, StringDecoder.decode(""));
        Class<?> cls = oObj2.getClass().getSuperclass();
        return (JSONObject) ReflectionUtils.getFieldValue(oObj2, cls, StringDecoder.decode(""));
    }

    @Override
    public void destroyAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void resumeAd() {
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    @Override
    public void showAd(Activity activity) {
        // If a load has built an item, adListener is wrapped in a show listener on that item
        // before the base class shows it.
        if (nativeAdData != null) {
            nativeAdData.showListener = new AdShowListener(adListener, null) {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            };
        }
        performShow();
    }


    @Override
    public void showWithSource(String adSource, int price) {
        if (nativeAd != null) {

            StringDecoder.decode("");
            adSourceConfig.getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Tells the SDK that this ad lost, passing the winning price and source.
            nativeAd.sendLossNotification(price, 1, adSource);

        }
    }

    @Override
    public void fetchAd() {
        if (nativeAd != null) {
            // Tells the SDK the ad won at the price in winPrice. Nothing is sent if no ad has
            // loaded.
            nativeAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public void notifyTimeout() {
        NativeADUnifiedListener nativeUnifiedADListener = new NativeADUnifiedListener() {

            @Override
            public void onADLoaded(List<NativeUnifiedADData> adList) {
                // An empty list is handled as a failed load.
                if (adList.isEmpty()) {
                    handleLoadFailure();
                      return;
                }
                nativeAd = adList.get(0);

                updateEcpm(nativeAd.getECPM(), nativeAd.getECPMLevel());
                handleExtraInfo(nativeAd.getExtraInfo());

                nativeAdData = new NativeAdItem(nativeAd, loaderConfig, adSourceConfig.getSourceType(), positionId, adListener);
                // adLoaded is set before onAdLoaded, so a listener that checks the flag sees the
                // ad as ready.
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }


            @Override
            public void onNoAD(AdError error) {
                trackLoadResult("", 0, 3);
                StringDecoder.decode("");
                error.getErrorCode();
                StringDecoder.decode("");
                error.getErrorMsg();
                handleLoadFailure();
                // The failure reason is the error code and the message joined by a separator
                // string.
                reportLoadFailure(error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
            }
        };

        NativeUnifiedAD nativeUnifiedAD;
        // Without a bid token the ad is requested the normal way. With one, the token goes to the
        // four-argument constructor.
        if (TextUtils.isEmpty(bidToken)) {
            nativeUnifiedAD = new NativeUnifiedAD(adContext, positionId, nativeUnifiedADListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(adContext, positionId, nativeUnifiedADListener, bidToken);
        }
        // Asks the SDK for one ad, and onADLoaded uses only the first one it gets.
        nativeUnifiedAD.loadData(1);
    }

    @Override
    public INativeAdRender wrapNativeRender(INativeAdRender nativeAdRender) {

        // Only NativeAdStyle29 gets the app's version, author, privacy agreement and permissions
        // link, and only when a loaded ad carries that info.
        if (nativeAdRender instanceof NativeAdStyle29) {
            if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
                ((NativeAdStyle29) nativeAdRender).setAdAppVersionName(nativeAd.getAppMiitInfo().getVersionName());
                ((NativeAdStyle29) nativeAdRender).setAdAppAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
                ((NativeAdStyle29) nativeAdRender).setAdAppPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
                ((NativeAdStyle29) nativeAdRender).setAdAppPermissions(nativeAd.getAppMiitInfo().getPermissionsUrl());
            }
        }
        // Every render is returned wrapped, whether or not it was filled in.
        return new NativeAdRenderWrapper(nativeAdRender);
    }
}
