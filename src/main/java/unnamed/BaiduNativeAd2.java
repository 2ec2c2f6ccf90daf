/*
 * Wraps a Baidu native ad response so the shared native-ad base type can read its text, images and
 * button label and get a rendered view. Clicks and exposures come back through the listener set up
 * in registerInteraction, which forwards them to the base class's notifyAdClicked and
 * notifyAdShowed. bindClickView reaches registerInteraction only when a reflective lookup on the
 * base class fails. getImageUrls and getAdView build their results once and reuse them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.xiang.yun.major.adunit.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends BaseNativeAd<NativeResponse> {

    /**
     * Created lazily by getAdView and kept, so later calls return the same rendered view.
     */
    public XNativeView nativeView;
    public Context context;

    public BaiduNativeAd2(Context context, NativeResponse ad, AdEventListener2 eventListener) {
        super(ad, eventListener);
        this.context = context;
    }

    @Override
    public void bindClickView(@NonNull ViewGroup nativeAdLayout, @NonNull View clickView) {
        // Starts true and turns false only when getDeclaredMethod throws NoSuchMethodException;
        // getDeclaredMethod searches only methods declared on BaseNativeAd itself, not inherited
        // ones.
        boolean hasCallbackMethod = true;
        try {
            //noinspection JavaReflectionMemberAccess
            BaseNativeAd.class.getDeclaredMethod(DecoderUtils.decode(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            hasCallbackMethod = false;
            e.printStackTrace();
        }
        // register the click view here only when the base class lacks the looked-up method
        if (!hasCallbackMethod) {
            DecoderUtils.decode("");
            // A one-element list, because registerInteraction takes a list of click views.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            registerInteraction(nativeAdLayout, clickViews);
        }
    }

    @Override
    public List<String> getImageUrls() {
        // Built on the first call and cached in imageUrls, so later calls return the same list
        // without reading the ad again.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            // The single image URL wins, and the multi-picture list is used only when it is empty.
            // Example: image a with pictures [b, c] gives [a]; no image with [b, c] gives [b, c];
            // neither gives an empty list.
            if (!TextUtils.isEmpty(ad.getImageUrl())) {
                imageUrls.add(ad.getImageUrl());
            } else {
                if (ad.getMultiPicUrls() != null
                        && ad.getMultiPicUrls().size() > 0) {
                    imageUrls.addAll(ad.getMultiPicUrls());
                }
            }
        }
        return imageUrls;
    }

    @Override
    public void registerInteraction(@NonNull ViewGroup nativeAdLayout, @NonNull List<View> clickViews) {
        // Does nothing when there is no ad or no click view.
        if (ad != null && clickViews != null && clickViews.size() > 0) {
            // With no layout given, the first click view stands in: the view itself if it is a
            // ViewGroup, else its parent cast to ViewGroup, else null.
            if (nativeAdLayout == null) {
                View view0 = clickViews.get(0);
                if (view0 instanceof ViewGroup) {
                    nativeAdLayout = (ViewGroup) view0;
                } else if (view0.getParent() != null) {
                    nativeAdLayout = (ViewGroup) view0.getParent();
                } else {
                    nativeAdLayout = null;
                }
            }
            // Copied into a final local so the anonymous listener can pass it to recordImpression.
            final View exposureView = nativeAdLayout;
            // The same click list is passed for both list arguments.
            ad.registerViewForInteraction(nativeAdLayout, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    DecoderUtils.decode("");
                    BaiduNativeAd2.this.notifyAdClicked();
                }

                @Override
                public void onAdUnionClick() {

                }

                @Override
                public void onADExposed() {
                    // Records the impression against the layout before telling the base class the
                    // ad was shown.
                    DecoderUtils.decode("");
                    ad.recordImpression(exposureView);
                    BaiduNativeAd2.this.notifyAdShowed();
                }

                @Override
                public void onADExposureFailed(int i) {

                }

                @Override
                public void onADStatusChanged() {
                }
            });
        }
    }

    @Override
    public boolean isDownloadAd() {
        // Action type 2 counts as a download ad; getButtonText uses the same test.
        return ad.getAdActionType() == 2;
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public String getDesc() {
        return ad.getDesc();
    }

    @Override
    public String getBrandName() {
        return ad.getBrandName();
    }

    @Override
    public String getIconUrl() {
        return ad.getIconUrl();
    }

    @Override
    public void release() {
    }

    @Override
    public String getButtonText() {
        // Action type 2 picks the download label and any other type the detail label, both read
        // from the app's resources through AppBootstrap2.getApp().
        int actionStrId = ad.getAdActionType() == 2 ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return AppBootstrap2.getApp().getResources().getString(actionStrId);
    }

    @Override
    public int getLogoResId() {
        return R.mipmap.xysdk_module_baidu_ad_logo;
    }

    @Override
    public String getBaiduLogoUrl() {
        return ad.getBaiduLogoUrl();
    }

    @Override
    public View getAdView() {
        // With no context no view can be built, so null is returned and nativeView stays unset.
        if (context == null) {
            DecoderUtils.decode("");
            return null;
        }
        if (nativeView == null) {
            // Set up only on first use: a one-dp grey progress bar on black, bound to this ad and
            // rendered once.
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(ad);
            nativeView.render();
        }
        return nativeView;
    }
}
