/*
 * Gives an AdAdapter extra method names, each forwarding to an inherited method: getDesc to
 * getDescription, bindViews to bindView, registerInteraction to bindAdToView2, release to
 * destroyAd, notifyAdShowed and onExposed to onAdShow, and notifyAdClicked and onClick to
 * onAdClick. Brand, logo, download and view getters return an empty string, zero, false or null
 * unless a subclass overrides them.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A native ad of a source that brings its own logo and brand (an AdAdapter). */
public abstract class BaseNativeAd<T> extends AdAdapter<T> {
    public Activity activity;

    public BaseNativeAd(T adData, AdEventListener2 listener) {
        super(adData, listener);
    }

    public String getDesc() {
        return getDescription();
    }

    public String getBrandName() {
        return "";
    }

    public String getBaiduLogoUrl() {
        return "";
    }

    /**
     * Zero is not a valid resource id, so callers must check for it before loading a resource.
     */
    public int getAdLogoResId() {
        return 0;
    }

    public int getLogoResId() {
        return 0;
    }

    public boolean isDownloadAd() {
        return false;
    }

    public View getAdView() {
        return null;
    }

    public View getVideoView() {
        return null;
    }

    public void bindViews(ViewGroup container, View clickView) {
        bindView(container, clickView);
    }

    public void registerInteraction(ViewGroup container, List<View> clickViews) {
        bindAdToView2(container, clickViews);
    }

    public void release() {
        destroyAd();
    }

    public void notifyAdShowed() {
        onAdShow();
    }

    /**
     * Shares onAdShow with notifyAdShowed, so calling both reports the show twice.
     */
    public void onExposed() {
        onAdShow();
    }

    public void notifyAdClicked() {
        onAdClick();
    }

    public void onClick() {
        onAdClick();
    }
}
