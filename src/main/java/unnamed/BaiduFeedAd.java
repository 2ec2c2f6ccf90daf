/*
 * Loads one native feed ad through BaiduNativeManager and wraps it for display and bidding.
 * requestBid sizes the request to the ad container. Its load callback keeps the first
 * NativeResponse, reports the parsed price when isTypeFive holds, and picks BaiduNativeAd2 for
 * style type 37 or FeedAdWrapper otherwise before calling onAdLoaded. showAd then attaches a show
 * listener that sends a bidding win at the response's ECPM level, while reportBidFailed sends a
 * loss. nativeResponse links these steps, so neither notice is sent until a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd extends BaseAdLoader2 {
	
	/**
	 * Holds the first response of the last non-empty load and stays null until one arrives; failed
	 * loads do not clear it.
	 */
	public NativeResponse nativeResponse;
	public BaiduNativeManager nativeManager;
	
	public BaiduFeedAd(final Context context,
					   AdSource2 adSource,
					   PositionConfigBean.PositionConfigItem positionConfigItem,
					   AdLoadCallback2 callback,
					   NativeAdViewHolder viewHolder,
					   String posId) {
		super(context, adSource, positionConfigItem, callback, viewHolder, posId);
		nativeManager = new BaiduNativeManager(context, this.posId);
	}
	
	@Override
	public AdSourceType getAdSourceType() {
		return AdSourceType.FEED;
	}
	
	@Override
	public void showAd(Activity activity) {
		// With no adapter (load unfinished or failed) no show listener is attached, but
		// afterShowAd still runs.
		if (adapter != null) {
			// Only a BaiduNativeAd2 adapter is given the showing activity.
			if (adapter instanceof BaiduNativeAd2) {
				((BaiduNativeAd2) adapter).activity = activity;
			}
			adapter.showListener = new AdShowListener(callback, null) {
				@Override
				public void onAdShowed() {
					super.onAdShowed();
					// The win notice goes out only once the ad is actually shown, using the ECPM
					// level the load reported as its price.
					if (isTypeFive()) {
						// 广告展示后回传竞胜，价格取 ECPM
						if (nativeResponse != null) {
							StringDecoder.decode("");
							sourceInfo.getSourceType();
							StringDecoder.decode("");
							StringDecoder.decode("");
							nativeResponse.getECPMLevel();
							nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
						}
					}
				}
			};
		}
		afterShowAd();
	}
	
	@Override
	public Object createReflectTarget() throws Throwable {
		// Reads a named field from the loaded response by reflection and throws if that field
		// cannot be found.
		return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
	}
	
	@Override
	public void requestBid() {
		RequestParameters.Builder builder = buildRequestParameters();
		// Width stays 0 when there is no holder or container, or when the container is not laid
		// out yet, and 0 leaves the builder's default width.
		int width = 0;
		if (viewHolder != null && viewHolder.adContainer != null) {
			width = viewHolder.adContainer.getWidth();
		}
		if (width > 0) {
			builder.setWidth(width);
		}
		nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
			@Override
			public void onLpClosed() {
				StringDecoder.decode("");
			}
			
			@Override
			public void onNativeFail(int i, String message) {
				// onNativeFail and onNoAd build the same message from the error code and SDK text,
				// record it, then mark the load failed.
				String errorMsg = StringUtils2.appendDecodedThenSuffix("", StringUtils2.newBuilderInt(i), message);
				StringDecoder.decode("");
				setErrorMessage(errorMsg);
				notifyFailed();
			}
			
			@Override
			public void onNativeLoad(List<NativeResponse> nativeResponses) {
				StringDecoder.decode("");
				// Only the first response is used; a null or empty list is treated as a failed
				// load.
				if (nativeResponses != null && nativeResponses.size() != 0) {
					nativeResponse = nativeResponses.get(0);
					// For type five the ECPM level is parsed into a number and reported before the
					// ad is announced as loaded.
					if (isTypeFive()) {
						double parsePrice = parsePrice(nativeResponse.getECPMLevel());
						onPriceReady(parsePrice);
					}
					// Style 37 responses get BaiduNativeAd2 plus a video material preload through
					// the XAdNativeResponse cast; every other style uses FeedAdWrapper.
					if (nativeResponse.getStyleType() == 37) {
						StringDecoder.decode("");
						adapter = new BaiduNativeAd2(context, nativeResponse, callback);
						((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
					} else {
						StringDecoder.decode("");
						adapter = new FeedAdWrapper(nativeResponse, callback);
					}
					if (callback != null) {
						callback.onAdLoaded();
					}
				} else {
					setErrorMessage(StringDecoder.decode(""));
					notifyFailed();
				}
				
			}
			
			@Override
			public void onNoAd(int i, String message) {
				String errorMsg = StringUtils2.appendDecodedThenSuffix("", StringUtils2.newBuilderInt(i), message);
				StringDecoder.decode("");
				setErrorMessage(errorMsg);
				notifyFailed();
				
			}
			
			@Override
			public void onVideoDownloadFailed() {
				StringDecoder.decode("");
			}
			
			@Override
			public void onVideoDownloadSuccess() {
				StringDecoder.decode("");
			}
		});
	}
	
	@Override
	public void reportBidFailed(AdLoader adLoader) {
		super.reportBidFailed(adLoader);
		// Without a loaded response there is nothing to send a loss notice for, so only the
		// superclass handling runs.
		if (nativeResponse != null) {
			String ecpm = priceText();
			HashMap<String, Object> lossParams = buildReportMap(adLoader);
			StringDecoder.decode("");
			sourceInfo.getSourceType();
			StringDecoder.decode("");
			StringDecoder.decode("");
			StringDecoder.decode("");
			lossParams.toString();
			nativeResponse.biddingFail(ecpm, lossParams);
		}
	}
}
