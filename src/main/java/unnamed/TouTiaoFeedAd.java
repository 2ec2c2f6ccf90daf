/*
 * Bidding feed-ad loader built on TTAdNative and TTAdSdk. buildAdSlot describes a single native ad
 * of type 2 for this posId, adding the bid payload when present, and both getToken and
 * loadNativeAdRequest use it. A successful load keeps the first TTNativeAd, copies its media extra
 * info into this loader and wraps it in BiddingHelper before calling onAdLoaded. destroy releases
 * that ad before the superclass cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 弃用
 */
@Deprecated
public class TouTiaoFeedAd extends BaseBidAdLoader {

	/**
	 * Null until a load returns at least one ad, which is why destroy checks it first.
	 */
	public TTNativeAd ttNativeAd;

	public TouTiaoFeedAd(final Context context,
						 AdSource2 adSource,
						 PositionConfigBean.PositionConfigItem positionConfigItem,
						 AdLoadCallback2 callback,
						 NativeAdViewHolder viewHolder,
						 String posId) {
		super(context, adSource, positionConfigItem, callback, viewHolder, posId);
	}

	@Override
	public void destroy() {
		if (ttNativeAd != null) {
			ttNativeAd.destroy();
		}
		super.destroy();
	}

	public final AdSlot buildAdSlot() {
		AdSlot.Builder builder = new AdSlot.Builder()
				.setCodeId(this.posId)
				.setSupportDeepLink(true)
				.setImageAcceptedSize(600, 257)
				.setNativeAdType(2)
				.setAdCount(1);
		// A null or empty bid leaves a plain request; the bid is attached only when it has text.
		if (!TextUtils.isEmpty(bid)){
			builder.withBid(bid);
		}
		applyPrimeSettings(builder);
		return builder.build();
	}

	@Override
	public String getToken() {
		// A fresh slot is built on each call, so the token reflects the current bid value.
		return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 2);
	}

	@Override
	public Object getAdJson() throws Throwable {
		// Follows two reflected fields from the loaded ad and calls a method on the result, which
		// must be a JSONObject or the cast fails.
		return (JSONObject) StringUtils2.reflectCall("",
				StringUtils2.reflectField("", StringUtils2.reflectField("", ReflectUtils.reflect(ttNativeAd))));
	}

	@Override
	public void loadNativeAdRequest() {
		TTAdNative mTTAdNative = createAdNative2();
		AdSlot slot = buildAdSlot();
		mTTAdNative.loadNativeAd(slot, new TTAdNative.NativeAdListener() {
			@Override
			public void onNativeAdLoad(List<TTNativeAd> adList) {
				// An empty list is reported as a failure and nothing is stored, so ttNativeAd
				// keeps any ad from an earlier load.
				if (adList.isEmpty()) {
					notifyFailed();
					setErrorMessage(StringDecoder.decode(""));
					return;
				}
				ttNativeAd = adList.get(0);
				applyMapFields(ttNativeAd.getMediaExtraInfo());
				adapter = new BiddingHelper(ttNativeAd, callback, TouTiaoFeedAd.this);

				StringDecoder.decode("");
				if (callback != null) {
					callback.onAdLoaded();
				}
			}

			@Override
			public void onError(int i, String s) {
				notifyFailed();
				// The message joins the error code, a decoded string and the SDK text, in that
				// order.
				setErrorMessage(StringUtils2.newBuilderInt(i).append(StringDecoder.decode("")).append(s).toString());
			}
		});
	}

	@Override
	public void showAd(Activity activity) {
		showAdView(activity);
	}
}
