/*
 * Wraps a UnifiedBannerView banner as a bidding ad. requestAd builds the view with a listener and
 * starts the load. The listener's events report price, errors and lifecycle changes to the
 * inherited callback, and show later puts the view into the holder's container. Only requestAd
 * assigns bannerView, so show, showWithSource, fetchAd and destroy do nothing before it runs.
 * reflectJson has no null check and fails if called before requestAd. The loadFailed flag makes a
 * no-ad result count as a single failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通banner广告
 *
 * @see com.qq.e.ads.banner2.UnifiedBannerView
 * */
public class BannerAdAdapter extends BiddingAd {

    public UnifiedBannerView bannerView;

    /**
     * Set on the first onNoAD and never cleared here, so later no-ad callbacks send no second loss
     * notice or error.
     */
    public boolean loadFailed;

    public BannerAdAdapter(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem configItem, AdEventListener2 listener, NativeAdViewHolder viewHolder, String slotId) {
        super(context, adSource, configItem, listener, viewHolder, slotId);
    }

    /**
     * Parent cleanup runs first; the banner view is then destroyed only if requestAd created it.
     */
    @Override
    public void destroy() {
        super.destroy();

        StringDecoder.decode("");
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void show(Activity activity) {
        if (bannerView != null && holder != null && holder.adContainer != null) {
            // A view that already has a parent is not added again, since addView would throw for
            // it. Repeated show calls therefore attach and register once. The container, the view
            // and a callback running destroy are then handed to observeDetach.
            if (bannerView.getParent() == null) {
                holder.adContainer.addView(bannerView);
                CoroutineLauncher.observeDetach(
                        holder.adContainer,
                        bannerView,
                        () -> destroy()
                );
            }
        }
    }

    /**
     * Reports a lost bid to the SDK with the winning price and adnId, using reason 1. Nothing is
     * sent if no view was built.
     */
    @Override
    public void showWithSource(String adnId, int price) {
        if (bannerView != null) {
            StringDecoder.decode("");
            adSource.getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            bannerView.sendLossNotification(price, 1, adnId);
        }
    }

    /**
     * Reports a won bid using the inherited price field; skipped if requestAd never built the
     * view.
     */
    @Override
    public void fetchAd() {
        if (bannerView != null) {
            bannerView.sendWinNotification(price);
        }
    }

    @Override
    public void requestAd() {
        String error;

        // The banner view needs an activity, so without one the request ends at once. Loading is
        // finished, an error is reported and, in debug builds, a toast shows the ad name with the
        // error.
        if (getActivity() == null) {
            error = StringDecoder.decode("");
            finishLoading();
            notifyError(error);
            if (AppBootstrap2.appConfig.debug) {
                Toast.makeText(context, StringUtils2.appendThree(new StringBuilder().append(StringDecoder.decode("")), adName, " ", error), Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedBannerADListener listener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                StringDecoder.decode("");
                adError.getErrorCode();
                // Only the first no-ad result sends a loss notice (price 0, reason 3), finishes
                // loading and reports code plus message.
                if (!loadFailed) {
                    sendLossNotice("", 0, 3);
                    finishLoading();
                    notifyError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                    loadFailed = true;
                }
            }

            @Override
            public void onADReceive() {
                // Price (eCPM and level) and extra info are recorded before callback.onAdLoaded
                // fires.
                reportPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyExtras(bannerView.getExtraInfo());
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                if (callback != null) {
                    callback.onAdShowed();
                }
            }

            @Override
            public void onADClosed() {
                if (callback != null) {
                    callback.onAdClosed();
                }
            }

            // Leaving the app is deliberately not forwarded to the callback.
            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClicked() {
                if (callback != null) {
                    callback.onAdClicked();
                }
            }
        };

        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike, so either takes the plain constructor. A
        // real token goes to the five-argument constructor with null as its fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            bannerView = new UnifiedBannerView(activity, codeId, listener);
        } else {
            bannerView = new UnifiedBannerView(activity, codeId, listener, null, bidToken);
        }

        // Configured before loadAD so the setting is already in place when the request starts.
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public Object reflectJson() throws Throwable {
        // Follows a chain of ten private field reads starting at bannerView. Some steps look the
        // field up on the superclass or grandparent class where it is declared, and the final
        // value is cast to JSONObject. A null link, a missing field or a wrong type surfaces as
        // the declared Throwable.
        Object par = bannerView;
        par = CoroutineLauncher.readField(par, par.getClass(), StringDecoder.decode(""));
        par = CoroutineLauncher.readField(par, par.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        par = CoroutineLauncher.readField(par, par.getClass(), StringDecoder.decode(""));
        par = CoroutineLauncher.readField(par, par.getClass(), StringDecoder.decode(""));
        par = CoroutineLauncher.readField(par, par.getClass().getSuperclass(), StringDecoder.decode(""));
        par = CoroutineLauncher.readField(par, par.getClass(), StringDecoder.decode(""));
        par = CoroutineLauncher.readField(par, par.getClass(), StringDecoder.decode(""));
        par = CoroutineLauncher.readField(par, par.getClass(), StringDecoder.decode(""));
        par = CoroutineLauncher.readField(par, par.getClass().getSuperclass(), StringDecoder.decode(""));
        return (JSONObject) CoroutineLauncher.readField(par, par.getClass().getSuperclass(), StringDecoder.decode(""));
    }
}
