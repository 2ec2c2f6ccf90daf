/*
 * Wraps the SDK's SplashAD as a bidding ad adapter whose load and show steps are separate.
 * fetchAd2 builds an SDK listener that forwards callbacks to the shared event listener and to the
 * bidding notify methods, then creates the SplashAD and only fetches it. showAd later renders the
 * fetched ad into the view holder's container. fetchAd and showWithSource send the win or loss
 * notice, so they act only after fetchAd2 has set splashAd. The adLoaded flag, set by the load
 * callback, decides whether an SDK error counts as a show failure or a load failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通_开屏广告适配器。
 */
public class SplashAdapter extends BiddingAd {

    /**
     * Set true in onADLoaded and never reset here, so any later onNoAD is reported as a show
     * failure instead of a load failure.
     */
    public boolean adLoaded;
    /**
     * Guards onVideoFinish so it fires at most once per adapter, even though the tick callback
     * repeats.
     */
    public boolean videoFinished;
    /**
     * Null until fetchAd2 runs, and every later step works on this instance.
     */
    public SplashAD splashAd;

    public SplashAdapter(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem posItem, AdEventListener2 listener, NativeAdViewHolder adViewHolder, String realPrice) {
        super(context, adSource, posItem, listener, adViewHolder, realPrice);
    }

    @Override
    public void fetchAd2() {
        SplashADListener adListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                TextZip.decode("");
                if (listener != null) {listener.onAdClosed();}
            }

            @Override
            public void onNoAD(AdError error) {
                // Falls back to code 500 and an empty message when the SDK passes no error object.
                int code = 500; String msg = "";
                if (error != null) {
                    code = error.getErrorCode(); msg = error.getErrorMsg();
                }
                TextZip.decode("");
                TextZip.decode("");
                // Cleared on both branches so the request counts as finished whether the error
                // came before or after loading.
                requesting = false;
                if (adLoaded) {
                    // 已下发广告，又触发错误回调，则上报展示失败
                    notifyShowFailed(code, msg);
                    notifyFailed(StringUtils2.newBuilderInt(code).append(TextZip.decode("")).append(msg).toString());
                } else {
                    // 无广告的错误回调
                    sendLossNotice("", 0, 3);
                    notifyLoadFailed(StringUtils2.newBuilderInt(code).append(TextZip.decode("")).append(msg).toString());
                    // 释放广告
                    releaseAd();
                }
            }

            @Override
            public void onADPresent() {
                TextZip.decode("");
                if (listener != null) {listener.onAdShowed();}
            }

            @Override
            public void onADClicked() {
                TextZip.decode("");
                if (listener != null) {listener.onAdClicked();}
            }

            @Override
            public void onADExposure() {
                TextZip.decode("");
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                // 填充ECPM
                reportPrice(splashAd.getECPM(), splashAd.getECPMLevel());

                // 获取额外信息
                applyExtras(splashAd.getExtraInfo());

                // Set only after price and extras are recorded, so whatever reacts to onAdLoaded
                // already sees the ECPM.
                adLoaded = true;
                if (listener != null) {listener.onAdLoaded();}
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // 剩余时间满足一定要求才执行完成回调
                if (millisUntilFinished <= 900 && listener != null && !videoFinished) {
                    // Ticks of 1200, 800 and 400 ms fire the finish callback only at 800, and the
                    // flag then blocks it at 400.
                    TextZip.decode("");
                    listener.onVideoFinish();
                    videoFinished = true;
                }
            }
        };
        // With a bidding token the five-argument constructor is used, and without one the plain
        // constructor is used. Both use the 5000 timeout.
        if (TextUtils.isEmpty(this.fetchToken)) {
            this.splashAd = new SplashAD(activity, posId, adListener, 5000);
        } else {
            this.splashAd = new SplashAD(activity, posId, adListener, 5000, this.fetchToken);
        }
        // Loads without displaying anything, and display waits for showAd.
        this.splashAd.fetchAdOnly();
    }

    @Override
    public void fetchAd() {
        // In this adapter the method does not load an ad. It sends the win notice with winPrice,
        // and does nothing if fetchAd2 never created splashAd.
        if (this.splashAd != null) {
            this.splashAd.sendWinNotification(this.winPrice);
        }
    }

    @Override public boolean supportsWinReport() {
        return true;
    }

    @Override public boolean hasActivity() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Showing needs a container that is attached to a window and an activity that is present
        // and not finishing. Otherwise both show failure and general failure are reported.
        boolean available = this.adViewHolder != null && this.adViewHolder.adContainer != null;
        boolean actInvalid = activity == null || activity.isFinishing();
        boolean req1 = available && this.adViewHolder.adContainer.isAttachedToWindow() && !actInvalid;
        TextZip.decode("");
        if (req1) {
            this.splashAd.showAd(this.adViewHolder.adContainer);
        } else {
            TextZip.decode("");
            notifyShowFailed(-500, TextZip.decode(""));
            notifyFailed(TextZip.decode(""));
        }
    }

    @Override
    public Object getRawAdInfo() throws Throwable {
        // 通过反射逐层读取SDK内部字段，取得广告的JSON数据
        Class<?> splashAdCls = this.splashAd.getClass();
        // The wanted field is declared two superclasses above SplashAD. Each following read walks
        // one more internal object, and a missing field throws out of the method through the
        // declared Throwable.
        Class<?> loadAdCls = splashAdCls.getSuperclass().getSuperclass();
        Object loadAd = CoroutineLauncher.reflectGet(this.splashAd, loadAdCls, TextZip.decode(""));
        Object e1Obj = CoroutineLauncher.reflectGet(loadAd, loadAd.getClass(), TextZip.decode(""));
        Object e3Obj = CoroutineLauncher.reflectGet(e1Obj, e1Obj.getClass(), TextZip.decode(""));
        Object e2Obj = CoroutineLauncher.reflectGet(e3Obj, e3Obj.getClass(), TextZip.decode(""));
        Object e5Obj = CoroutineLauncher.reflectGet(e2Obj, e2Obj.getClass(), TextZip.decode(""));
        // The last field is read from the superclass of the object's class, not from its own
        // class.
        Object jsonObj = CoroutineLauncher.reflectGet(e5Obj, e5Obj.getClass().getSuperclass(), TextZip.decode(""));
        return (JSONObject) jsonObj;
    }

    @Override
    public void showWithSource(String winSource, int winPrice) {
        // Skipped when no ad was ever created, so a loss notice is sent only for a fetched ad.
        if (this.splashAd != null) {
            TextZip.decode("");
            super.adSourceInfo.getSourceType();
            TextZip.decode("");
            TextZip.decode("");
            TextZip.decode("");
            this.splashAd.sendLossNotification(winPrice, 1, winSource);
        }
    }

}
