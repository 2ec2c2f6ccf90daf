/*
 * Chooses and shows the ad for one placement from a waterfall of loaders. dispatchShow takes the
 * next queued loader and swaps it for a fresh or better candidate when it needs a reload, has
 * expired or a stronger loader exists, then initializes and shows the survivor. Displaced loaders
 * go into the ad cache pool or are destroyed, and failures reach the waterfall's listener as error
 * codes. When nothing is queued, the request passes to the next chain or fails with 509 or 500,
 * and hasReadyAd applies the same reload swap before answering.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdShowHandler2 extends AbstractAdWaterfall {
	public AdShowHandler2(AdInfo2 info) {
		super(info);
		// The cache key text joins the position code, source name and ad type between decoded
		// fixed parts.
		StringBuilder sb = new StringBuilder();
		sb.append(StringDecoder.decode(""));
		StringUtils2.appendDecodedSuffix(sb, positionCode, "");
		StringUtils2.appendDecodedSuffix(sb, info.sourceName, "");
		sb.append(adType);
		sb.append(StringDecoder.decode(""));
		cacheKeyText = sb.toString();
	}

	/**
	 * Each path ends by showing one loader, restarting through showAd or the next chain, or
	 * reporting a failure to the listener if one is set.
	 */
	public static void dispatchShow(AbstractAdWaterfall waterfall, Activity activity, int sourceType) {
		StringDecoder.decode("");
		AdLoader loader = waterfall.pollNextLoader(true);
		AdLoader fallbackLoader = null;
		// Pick the pending loader with the highest priority, then weight, then sub-weight
		for (AdLoader candidate : waterfall.pendingLoaders) {
			// The first candidate is always taken, and later ones replace it only if strictly
			// better, so ties keep the earlier loader; for example, priorities 2 then 3 leave the
			// priority-3 loader.
			if (fallbackLoader != null) {
				if (fallbackLoader.getPriority() == candidate.getPriority()) {
					if (fallbackLoader.weight == candidate.weight ? fallbackLoader.subWeight >= candidate.subWeight : fallbackLoader.weight >= candidate.weight) {
						continue;
					}
				} else if (!(fallbackLoader.getPriority() < candidate.getPriority())) {
					continue;
				}
			}
			fallbackLoader = candidate;
		}
		if (waterfall.pendingLoaders.size() > 0) {
			waterfall.adHandler.refreshCacheToAdCachePool(waterfall.cacheKey);
		}
		if (loader != null) {
			loader.bindWaterfall(waterfall);
			StringDecoder.decode("");
			boolean reload = loader.needReload;
			boolean expired = AdCacheEntry.isExpired(loader);
			// A stale loader is not shown: it is swapped for the best pending loader or a
			// different cached one, or the show fails with 503 and the reason.
			if (reload || expired) {
				String reason = StringDecoder.decode(reload ? "" : "");
				StringDecoder.decode("");
				if (fallbackLoader != null) {
					waterfall.pendingLoaders.remove(fallbackLoader);
					StringDecoder.decode("");
				} else {
					waterfall.removeAndLog(loader, true);
					AdLoader cachedLoader = waterfall.getCachedLoader(loader.isFromPool(), true);
					AdLoader replacement = null;
					// The cache can hand back the very loader just removed, and that does not
					// count as a replacement.
					if (cachedLoader != loader) {
						replacement = cachedLoader;
					}
					if (replacement != null) {
						StringDecoder.decode("");
					}
					fallbackLoader = replacement;
				}
				if (fallbackLoader != null) {
					StringDecoder.decode("");
					waterfall.logBuffer.append(StringDecoder.decode(""));
					waterfall.removeAndLog(loader, false);
					waterfall.prependLoader(fallbackLoader);
					// Restarts the dispatch with the replacement at the head of the queue.
					waterfall.showAd(activity, sourceType);
					return;
				}
				loader.markFailed(StringUtils2.newDecodedBuilder("")
						.append(StringDecoder.decode(""))
						.append(reason)
						.toString());
				AdRewardListener listener = waterfall.listener;
				if (listener != null) {
					listener.onAdShowFailed(new ErrorInfo2(503, reason));
				}
				return;
			}
			StringDecoder.decode("");
			boolean hasLoaded = AdLoaderUtils.hasCache(loader);
			// Without caching, one better loader may displace the current one; with caching,
			// selectBestLoaders returns the chosen loader and the previous one for reporting.
			if (!waterfall.cacheEnabled) {
				AdLoader other = waterfall.selectBestLoader(loader, hasLoaded);
				if (other != null) {
					waterfall.logBuffer.append(StringDecoder.decode(""));
					waterfall.removeAndLog(loader, true);
					waterfall.prependLoader(other);
					// A displaced loader that is not cacheable is put back into the ad cache so it
					// can serve a later request.
					if (!loader.isCacheable()) {
						String key = waterfall.cacheKey;
						waterfall.adHandler.autoPutCache(key, loader);
						waterfall.adHandler.refreshCacheToAdCachePool(waterfall.cacheKey);
					}
					StringDecoder.decode("");
					other.getPriority();
					StringDecoder.decode("");
					loader.getPriority();
					StringDecoder.decode("");
					loader = other;
				} else if (AdLoaderUtils.isCacheValid(loader)) {
					StringDecoder.decode("");
					StringDecoder.decode("");
					ReportHelper.reportAdFailure(loader.getStatisticsAdBean(), 1);
					if (!loader.isCacheable()) {
						waterfall.logBuffer.append(StringDecoder.decode(""));
						waterfall.removeAndLog(loader, true);
						String key = waterfall.cacheKey;
						waterfall.adHandler.autoPutCache(key, loader);
						waterfall.adHandler.refreshCacheToAdCachePool(waterfall.cacheKey);
					} else {
						StringDecoder.decode("");
						loader.destroy();
					}
					waterfall.fromPool = false;
					AdRewardListener listener = waterfall.listener;
					if (listener != null) {
						listener.onAdShowFailed(new ErrorInfo2(-500, StringDecoder.decode("")));
					}
					return;
				} else {
					StringDecoder.decode("");
				}
			} else {
				AdLoader[] selectedLoaders = waterfall.selectBestLoaders(loader, hasLoaded);
				AdLoader selected = selectedLoaders[0];
				AdLoader previous = selectedLoaders[1];
				if (selected != null) {
					// Cacheable displaced loaders are destroyed here, and non-cacheable ones are
					// stored in the ad cache below.
					if (loader.isCacheable()) {
						loader.destroy();
					}
					waterfall.logBuffer.append(StringDecoder.decode(""));
					waterfall.removeAndLog(loader, true);
					waterfall.prependLoader(selected);
					if (!loader.isCacheable()) {
						String key = waterfall.cacheKey;
						waterfall.adHandler.autoPutCache(key, loader);
						waterfall.adHandler.refreshCacheToAdCachePool(waterfall.cacheKey);
					}
					if (AdLoaderUtils.isCacheValid(loader)) {
						ReportHelper.reportAdFailure(loader.getStatisticsAdBean(), 1);
					}
					StringDecoder.decode("");
					selected.getPriority();
					StringDecoder.decode("");
					loader.getPriority();
					StringDecoder.decode("");
				} else if (AdLoaderUtils.isCacheValid(loader)) {
					StringDecoder.decode("");
					StringDecoder.decode("");
					ReportHelper.reportAdFailure(loader.getStatisticsAdBean(), 1);
					if (!loader.isCacheable()) {
						waterfall.logBuffer.append(StringDecoder.decode(""));
						waterfall.removeAndLog(loader, true);
						String key = waterfall.cacheKey;
						waterfall.adHandler.autoPutCache(key, loader);
						waterfall.adHandler.refreshCacheToAdCachePool(waterfall.cacheKey);
					} else {
						StringDecoder.decode("");
						loader.destroy();
					}
					waterfall.fromPool = false;
					AdRewardListener listener = waterfall.listener;
					if (listener != null) {
						listener.onAdShowFailed(new ErrorInfo2(-500, StringDecoder.decode("")));
					}
					return;
				} else {
					StringDecoder.decode("");
					selected = loader;
				}
				// Reports the winner against the original and previous loaders before the winner
				// is shown.
				AdLoaderReporter.selectAndReport(selected, loader, previous);
				loader = selected;
			}
			// The surviving loader gets the waterfall's context, handler, config, position and
			// listener, and is bound, before show is called.
			loader.init(waterfall.context, waterfall.adHandler, waterfall.config, waterfall.adPosition, waterfall.listener);
			loader.bindWaterfall(waterfall);
			loader.show(activity, sourceType);
		} else if (waterfall.nextChain != null) {
			StringDecoder.decode("");
			waterfall.nextChain.showAd(activity, sourceType);
		} else {
			StringDecoder.decode("");
			waterfall.fromPool = false;
			String message;
			int code;
			// Uses 509 when the handler has an upload unit for this position, and the general 500
			// otherwise.
			if (waterfall.adHandler.hasUploadUnit(waterfall.adPosition)) {
				message = StringDecoder.decode("");
				code = 509;
			} else {
				message = StringDecoder.decode("");
				code = 500;
			}
			AdRewardListener listener = waterfall.listener;
			if (listener != null) {
				listener.onAdShowFailed(new ErrorInfo2(code, message));
			}
		}
	}

	@Override
	public boolean hasReadyAd() {
		// Returns true whenever a loader is queued, even one that needs a reload and has no fresh
		// copy; a fresh copy, if found, replaces it and the check repeats.
		AdLoader loader = pollNextLoader(true);
		if (loader != null) {
			if ((loader.isCacheable() || loader.isLoading() || loader.isFromPool()) && loader.needReload) {
				AdLoader freshLoader = getCachedAd(loader.isFromPool());
				if (freshLoader != null) {
					StringDecoder.decode("");
					logBuffer.append(StringDecoder.decode(""));
					removeAndLog(loader, true);
					prependLoader(freshLoader);
					return hasReadyAd();
				}
			}
			return true;
		}
		// With nothing queued here, readiness comes from the next chain, or is false at the end of
		// the chain.
		AdLoaderChain nextController = nextChain;
		if (nextController != null) {
			return nextController.hasReadyAd();
		}
		return false;
	}

	@Override
	public void showAd(Activity activity, int sourceType) {
		dispatchShow(this, activity, sourceType);
	}
}
