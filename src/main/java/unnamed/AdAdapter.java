package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/** A native ad of an ad source, as the app renders it: its texts and images, its views, and its show and click events. */
public abstract class AdAdapter<T> {
    public final T adData;
    /** The ad data under the name the source ads read. */
    public final T ad;
    /** The image urls, filled once by getImageUrls(). */
    public List<String> imageUrls;
    public AdEventListener2 listener;
    public AdShowListener showListener;
    private boolean shown;

    public AdAdapter(T adData, AdEventListener2 listener) {
        this.adData = this.ad = adData;
        this.listener = listener;
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public List<String> getImageUrls() {
        return Collections.emptyList();
    }

    public View getMediaView() {
        return null;
    }

    public String getActionText() {
        return "";
    }

    public String getButtonText() {
        return getActionText();
    }

    public String getAppNameOrTitle() {
        return getTitle();
    }

    public String getVideoUrl() {
        return null;
    }

    public boolean hasVideo() {
        return false;
    }

    public boolean isAppAd() {
        return false;
    }

    public int getAdStyle() {
        return 0;
    }

    public int getAdType() {
        return 0;
    }

    public void bindView(ViewGroup container, View view) {
    }

    public void bindClickView(ViewGroup container, View clickView) {
    }

    public void bindAdToView2(ViewGroup container, List<View> clickViews) {
    }

    public void registerViews() {
    }

    public void destroyAd() {
    }

    /** Makes the views clickable parts of the ad in its container. */
    public void addChildViews(ViewGroup container, List<View> views) {
        bindAdToView2(container, views);
    }

    /** The ad was seen: told once. */
    public void onAdShow() {
        if (shown) return;
        shown = true;
        if (showListener != null) showListener.onAdShowed();
        else if (listener != null) listener.onAdShowed();
    }

    public void NotifyShown() {
        onAdShow();
    }

    public void onAdClick() {
        if (showListener != null) showListener.onAdClicked();
        else if (listener != null) listener.onAdClicked();
    }
}
