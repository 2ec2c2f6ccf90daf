/*
 * Loads and shows one rewarded video ad from the ad SDK as a bidding source. notifyTimeout()
 * builds the SDK ad with a listener and starts loading. The listener reports price and load
 * success, and sends clicks, shows, rewards, video end and close to adListener. On error it either
 * reports a show failure or falls through to the next source. show() plays the ad once, and the
 * win and loss notices go back to the SDK. The loaded and shown flags and a keyword set registered
 * under cacheKey in ActivityTracker are shared between show() and the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdLoader extends BiddingAd {

    /**
     * Created in notifyTimeout(); null until then, and show(), showWithSource() and fetchAd() do
     * nothing while it is null.
     */
    public RewardVideoAD rewardVideoAd;
    /**
     * Set on the first onADLoad. It makes repeat load callbacks no-ops and tells onError whether a
     * failure happened while loading or while showing.
     */
    public boolean loaded;
    /**
     * Set when show() starts playback, so later show() calls return at once.
     */
    public boolean shown;
    /**
     * Built from a prefix, the position type and this object's hashCode, so two loaders for the
     * same position get different keys unless their hash codes collide.
     */
    public String cacheKey;

    /**
     * The four tags registered under cacheKey in ActivityTracker when the ad is shown.
     */
    public ArrayList<String> extraTags;

    public RewardVideoAdLoader(Context context, AdSource2 adSource2, PositionConfigBean.PositionConfigItem adPositionItem, AdEventListener2 adEventListener, NativeAdViewHolder nativeAdViewHolder, String requestId) {
        super(context, adSource2, adPositionItem, adEventListener, nativeAdViewHolder, requestId);
        loaded = false;
        shown = false;
        cacheKey = StringDecoder.decode("") + adPositionItem.getAdPositionType() + this.hashCode();
        extraTags = new ArrayList<>();
        extraTags.add(StringDecoder.decode(""));
        extraTags.add(StringDecoder.decode(""));
        extraTags.add(StringDecoder.decode(""));
        extraTags.add(StringDecoder.decode(""));
    }

    @Override
    public boolean isBiddable() {
        return true;
    }

    @Override
    public void notifyTimeout() {

        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                // The app's foreground state is written into statBean before the click is
                // forwarded, so the stat records the state at click time.
                String TAG = logTag;
                StringDecoder.decode("");
                if (adListener != null) {
                    statBean.appInForeground = ActivityTracker.getInstance().inForeground;
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                String TAG = logTag;
                RewardVideoAdLoader.this.toString();
                StringDecoder.decode("");
                if (adListener != null) {
                    // onRewardFinish is sent before onAdClosed, so listeners see the reward phase
                    // end before the close.
                    adListener.onRewardFinish();
                    statBean.appInForeground = ActivityTracker.getInstance().inForeground;
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExpose() {
                String TAG = logTag;
                RewardVideoAdLoader.this.toString();
                StringDecoder.decode("");
                String source = sourceName;
                StringDecoder.decode("");
                String position = positionId;
            }

            @Override
            public void onADLoad() {
                String TAG = logTag;
                RewardVideoAdLoader.this.toString();
                StringDecoder.decode("");
                String source = sourceName;
                StringDecoder.decode("");
                String position = positionId;

                // Load callbacks after the first are ignored, so price and success are reported
                // once.
                if (loaded) {
                    return;
                }
                loaded = true;
                // The SDK's eCPM and eCPM level feed the bid price; extras are applied and
                // loadSucceeded is set before adListener hears of the load.
                reportPrice(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                applyExtras(rewardVideoAd.getExtraInfo());
                loadSucceeded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADShow() {
                String TAG = logTag;
                RewardVideoAdLoader.this.toString();
                StringDecoder.decode("");
                String source = sourceName;
                StringDecoder.decode("");
                String position = positionId;

                // Removes the tags that show() registered under cacheKey. statBean records whether
                // they were still there.
                boolean hasSameAdType = ActivityTracker.getInstance().removeKeyword(cacheKey);
                statBean.keywordRemoved = hasSameAdType;

                // Records whether ActivityTracker counts this adKey as a repeat.
                boolean isDuplicate = ActivityTracker.getInstance().isDuplicate(StringDecoder.decode(""), statBean.adKey);
                statBean.duplicate = isDuplicate;

                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onError(AdError adError) {
                // Defaults of 500 and an empty message are used only if adError is null, and then
                // nothing below runs.
                int code = 500;
                String msg = "";
                if (adError != null) {
                    code = adError.getErrorCode();
                    msg = adError.getErrorMsg();
                }
                String TAG = logTag;
                RewardVideoAdLoader.this.toString();
                StringDecoder.decode("");
                String source = sourceName;
                StringDecoder.decode("");
                String position = positionId;

                StringDecoder.decode("");

                if (adError != null) {

                    // After a load, the error is a show failure: unregister the tags, record it
                    // and notify the failed show. Before a load, send a loss notice, record a load
                    // error and move on with loadNext().
                    if (loaded) {
                        ActivityTracker.getInstance().removeKeyword(cacheKey);
                        recordShowError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        notifyShowFailed(code, msg);
                    } else {
                        sendLossNotice("", 0, 3);
                        recordLoadError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        loadNext();
                    }
                }

            }

            @Override
            public void onReward(Map<String, Object> map) {
                String TAG = logTag;
                RewardVideoAdLoader.this.toString();
                StringDecoder.decode("");

                // map must not be null. Whatever the looked-up value is, onStimulateSuccess is
                // still sent.
                Object rewardExtra = map.get(StringDecoder.decode(""));
                String TAG1 = logTag;
                String rewardInfo = RewardVideoAdLoader.this.toString() + rewardExtra;
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onVideoCached() {
                String TAG = logTag;
                RewardVideoAdLoader.this.toString();
                StringDecoder.decode("");
            }

            @Override
            public void onVideoComplete() {
                String TAG = logTag;
                RewardVideoAdLoader.this.toString();
                StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

        };

        // 0 keeps the SDK's default volume setting, 1 starts the video muted, anything else with sound
        Boolean sptcEnable = null;
        int specifySoundType = soundType;

        if (specifySoundType != 0) {
            sptcEnable = specifySoundType != 1;
        }
        // An empty or null requestId uses the constructors without it. With a requestId, a default
        // soundType (0) passes true instead of leaving the sound setting to the SDK.
        if (TextUtils.isEmpty(requestId)) {
            if (sptcEnable != null) {
                rewardVideoAd = new RewardVideoAD(application, positionId, rewardVideoADListener, sptcEnable);
            } else {
                rewardVideoAd = new RewardVideoAD(application, positionId, rewardVideoADListener);
            }
        } else {
            if (sptcEnable != null) {
                rewardVideoAd = new RewardVideoAD(application, positionId, rewardVideoADListener, sptcEnable, requestId);
            } else {
                rewardVideoAd = new RewardVideoAD(application, positionId, rewardVideoADListener, true, requestId);
            }
        }
        // Verification options take the user id and custom data and are attached before loadAD(),
        // so they apply to this load.
        ServerSideVerificationOptions sServerSideVerificationOptions = new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(getCustomData())
                .build();
        rewardVideoAd.setServerSideVerificationOptions(sServerSideVerificationOptions);
        // The result comes back only through the listener callbacks above.
        rewardVideoAd.loadAD();
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public void show(Activity activity) {
        // Only the first playback goes ahead. If rewardVideoAd is still null, shown stays false,
        // so a later call can still play the ad.
        if (shown) {
            StringDecoder.decode("");
            return;
        }
        if (rewardVideoAd != null) {
            if (!rewardVideoAd.hasShown()) {
                shown = true;
                // The tags are registered before showAD() so that onADShow can find and remove
                // them under cacheKey.
                ActivityTracker.getInstance().putKeywords(cacheKey, extraTags);
                rewardVideoAd.showAD();
            } else {
                StringDecoder.decode("");
            }
        }
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void showWithSource(String source, int adEcpm) {
        if (rewardVideoAd != null) {
            StringDecoder.decode("");
            adSource.getSourceType();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Tells the SDK this ad lost, passing the winning price adEcpm, the reason value 1 and
            // the winning source.
            rewardVideoAd.sendLossNotification(adEcpm, 1, source);
        }
    }

    // Walks the SDK's internal objects by reflection down to the raw response JSON
    @Override
    public Object extractRawResponse() throws Throwable {
        // Four reflection hops: a field declared two superclasses above the ad's class, two fields
        // on the runtime classes of the following objects, and a last field on the superclass of
        // the innermost object. A missing field or a null hop throws. A value that is not a
        // JSONObject fails the cast.
        Object outerObj = ReflectUtils.getFieldValue(rewardVideoAd, rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));

        Object middleObj = ReflectUtils.getFieldValue(outerObj, outerObj.getClass(), StringDecoder.decode(""));
        Object innerObj = ReflectUtils.getFieldValue(middleObj, middleObj.getClass(), StringDecoder.decode(""));

        Object result = ReflectUtils.getFieldValue(innerObj, innerObj.getClass().getSuperclass(), StringDecoder.decode(""));
        return (JSONObject) result;
    }

    @Override
    public void fetchAd() {
        if (rewardVideoAd != null) {
            // Reports a bid win to the SDK with lowerPrice as the price; nothing is loaded here.
            rewardVideoAd.sendWinNotification(lowerPrice);
        }
    }
}
