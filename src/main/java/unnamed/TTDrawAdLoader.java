/*
 * A draw-feed ad loader that uses TTAdSdk, built on the bid loader base. loadAd requests ads for
 * the slot from buildAdSlot, stores the first one, creates a BiddingHelper and notifies the event
 * listener. An error or an empty result ends the load and reports a failure. show and destroy act
 * on the stored ad, so show needs a successful load first, and getToken asks the SDK for a bidding
 * token for the same kind of slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.component.views.style.VideoDrawStyle;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class TTDrawAdLoader extends BaseBidAdLoader {

    public TTDrawFeedAd drawFeedAd;

    public TTDrawAdLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionItem, AdEventListener2 eventListener, NativeAdViewHolder viewHolder, String tag) {
        super(context, adSource, positionItem, eventListener, viewHolder, tag);
    }

    @Override
    public void destroy() {
        TTNativeAd drawFeedAd = this.drawFeedAd;
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();
    }

    @Override
    public void show(Activity activity) {
        if (activity != null) {
            // If an activity is passed, a loaded ad is required, because drawFeedAd is used here
            // without a null check.
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        doShow();
    }

    @Override
    public String getToken() {
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
    }

    @Override
    public void loadAd() {
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                // An empty list counts as a failed load: the load is ended first and the failure
                // reported second, the same order as in onError.
                if (ads.isEmpty()) {
                    endLoad();
                    loadFailed(StringDecoder.decode(""));
                    return;
                }
                TTDrawAdLoader.this.drawFeedAd = ads.get(0);
                applyMapFields(drawFeedAd.getMediaExtraInfo());
                drawFeedAd.setCanInterruptVideoPlay(true);
                // The BiddingHelper is built only after the ad is stored, because it receives that
                // ad instance.
                TTDrawAdLoader.this.biddingHelper = new BiddingHelper(TTDrawAdLoader.this.drawFeedAd, TTDrawAdLoader.this.eventListener, TTDrawAdLoader.this);
                if (TTDrawAdLoader.this.eventListener != null) {
                    TTDrawAdLoader.this.eventListener.onAdLoaded();
                }
            }

            @Override
            public void onError(int code, String message) {
                endLoad();
                loadFailed(CallHelper.newBuilderWithInt(code).append(StringDecoder.decode("")).append(message).toString());
                String lastError = TTDrawAdLoader.this.lastError;
                StringDecoder.decode("");
            }
        });
    }

    @Override
    public INativeAdRender createRender(INativeAdRender render) {
        // A render that is already a VideoDrawStyle is returned unchanged, and so is any render
        // when there is no container. Otherwise a new VideoDrawStyle is built on the holder's
        // container and takes the place of the given render.
        if (render instanceof VideoDrawStyle) {
            return render;
        }
        ViewGroup container = viewHolder == null ? null : viewHolder.adContainer;
        if (container == null) {
            return render;
        }
        VideoDrawStyle videoDrawStyle = new VideoDrawStyle(this.context, container);
        Objects.requireNonNull(viewHolder);
        Objects.requireNonNull(viewHolder);
        return videoDrawStyle;
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Follows two reflected fields down from the stored ad and casts the last value to
        // JSONObject. It throws if any step is missing or has another type.
        return (JSONObject) CallHelper.reflectValue("", CallHelper.reflectField("", CallHelper.reflectField("", ReflectUtils.reflect(drawFeedAd))));
    }
}
