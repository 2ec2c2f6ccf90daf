/*
 * Runs one bidding round for an ad position and reacts to its outcome. reportBidding gathers the
 * eCPM of each loaded or cached loader in adContext's chain, records the best value on the
 * handler's statistics bean, arms a 5-second timeout and submits a BiddingRequest with this
 * session as listener. The answer arrives through onConfigLoaded, which stores the config on the
 * next-slot context, or through onAdFailed, which tracks a failure event. Both callbacks first
 * cancel the timeout and end in tryShowAd. tryShowAd either hands over to nextSlot or marks
 * adContext for a fresh load.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AdBidSession implements LifecycleCallbacks2, AdBidListener {

   public final XYAdHandler adHandler;

   public final String positionId;

   /**
    * Set by compareAndSet in reportBidding, so a session submits at most one bidding request.
    */
   public final AtomicBoolean loadStarted;

   /**
    * When true, both bidding callbacks return without reporting or touching the slot.
    */
   public volatile boolean destroyed;

   public final AdRequestHolder adContext;

   /**
    * Uptime taken just before the request is submitted; feeds loadElapsed on success and
    * requestTime in the failure report.
    */
   public long requestStartTime;

   public String adSourceId;

   /**
    * Set only by onConfigLoaded once the config passes its checks; tryShowAd hands over to
    * nextSlot only when this is true.
    */
   public volatile boolean isReady;

   public volatile boolean failureReported;

   /**
    * Posted with a 5000 ms delay in reportBidding and removed at the start of both callbacks, so
    * it runs only if neither callback arrives first.
    */
   public final Runnable timeoutTask;

   public AdBidSession(AdRequestHolder adLoadController) {
      this.adContext = adLoadController;
      this.positionId = adLoadController.logTag;
      this.adHandler = adLoadController.adHandler;
      this.loadStarted = new AtomicBoolean(false);
      this.destroyed = false;
      this.timeoutTask = new DelayedSetupTask(this);
   }

   @Override
   public Runnable createTimeoutTask() {
      // Returns a new DelayedStartTask on each call, separate from timeoutTask.
      return new DelayedStartTask(this);
   }

   @Override
   public void onAdFailed(int i, String s) {
      LogUtil.d("");
      LogUtil.d("");
      adContext.timeoutHandler.removeCallbacks(timeoutTask);
      // A destroyed session or handler produces no failure event and no reload.
      if (destroyed || adHandler == null || adHandler.isDestroy()) {
         return;
      }
      long operatingTime = SystemClock.uptimeMillis();
      AdPosition build = new AdPosition();
      build.handlerHash = adHandler.hashCode();
      build.positionKey = adContext.adPosition;
      build.position = adHandler.getPosition();
      build.requestTime = requestStartTime;
      build.eventTime = operatingTime;
      build.sourceTag = LogUtil.d("");
      build.errorCode = i;
      build.errorMessage = s;
      build.sceneTag = LogUtil.d("");
      build.loadMode = adHandler.getLoadMode();
      build.autoStrategyType = 4;
      String reportTag = ReportHelper.TAG;
      JSONObject object = new JSONObject();
      try {
         // A JSONException only prints a stack trace; the event is still tracked with whatever
         // fields were already put.
         ReportHelper.fillCommonParams(build, object);
         object.put(LogUtil.d(""), build.sessionId);
         object.put(LogUtil.d(""), build.requestId);
         object.put(LogUtil.d(""), build.errorCode);
         object.put(LogUtil.d(""), build.errorMessage);
         object.put(LogUtil.d(""), build.errorMessage);
         object.put(LogUtil.d(""), build.sceneTag);
         object.put(LogUtil.d(""), build.requestTime);
         object.put(LogUtil.d(""), build.eventTime);
         object.put(LogUtil.d(""), build.getCostTime());
         object.put(LogUtil.d(""), build.positionKey);
         object.put(LogUtil.d(""), build.autoStrategyType);
         object.put(LogUtil.d(""), build.strategyName);
         ReportHelper.appendAdParams(object, build);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      JSONObject extraParams = build.extraParams;
      if (extraParams != null) {
         // Extra parameters are merged after the standard fields are filled in.
         JsonUtils.mergeInto(extraParams, object);
      }
      ReportHelper.instance.tracker.track(LogUtil.d(""), object);
      // Unless isReady was already set, this reaches tryShowAd's reload branch.
      tryShowAd();
   }

   @Override
   public void onSessionStart() {
      // hasPendingRefresh lives on the shared context, so only the first start on that context
      // triggers bidding.
      if (!adContext.hasPendingRefresh) {
         adContext.hasPendingRefresh = true;
         LogUtil.d("");
         reportBidding();
      }
   }

   public final void markAdReady() {
      adContext.shouldRequestNext = true;
      adContext.loadRequested = true;
   }

   @Override
   public void onConfigLoaded(PositionConfigBean config) {
      LogUtil.d("");
      adContext.timeoutHandler.removeCallbacks(timeoutTask);
      if (destroyed) {
         LogUtil.d("");
         return;
      }
      // A null or empty config is treated as a failure with code -500; it is reported and then
      // goes through the reload path.
      if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
         LogUtil.d("");
         onAdFailed(-500, LogUtil.d(""));
         return;
      }
      if (!(adContext.nextSlot instanceof AdSessionContext)) {
         LogUtil.d("");
         onAdFailed(-500, LogUtil.d(""));
         return;
      }
      LogUtil.d("");
      isReady = true;
      final long endTime = SystemClock.uptimeMillis();
      // Example: requestStartTime 1000 and endTime 1350 give a loadElapsed of 350 ms.
      final long costTime = endTime - requestStartTime;
      AdSessionContext session = (AdSessionContext) adContext.nextSlot;
      session.timing.loadElapsed = costTime;
      session.positionConfig = config;
      ((AdConfigSorter) session.sorter).positionConfig = config;
      tryShowAd();
   }

   @Override
   public void tryShowAd() {
      // With no next slot, or before a config has arrived, fromPool is cleared and the flags are
      // set. It then loads directly if caching is enabled, or schedules a request otherwise.
      if (adContext.nextSlot != null && isReady) {
         LogUtil.d("");
         adContext.nextSlot.onAllLoadersFailed();
      } else {
         if(!isReady){
            LogUtil.d("");
         }else{
            LogUtil.d("");
         }
         adContext.fromPool = false;
         markAdReady();
         if (adContext.cacheEnabled) {
            adContext.requestLoad();
         } else {
            adContext.scheduleRequest();
         }
      }
   }

   @Override
   public void checkLoader() {
      AdLoader bidLoader = adContext.findBestBidLoader();
      // fromPool records whether a winning bid loader already exists; without one, the loaders are
      // cleared before loading.
      adContext.fromPool = bidLoader != null;
      if (!adContext.fromPool) {
         adContext.clearLoaders(true);
      }
      adContext.requestLoad();
   }

   @Override
   public boolean checkAndPrepare() {
      adSourceId = adContext.adSource;
      if(adContext.nextSlot == null) {
         markAdReady();
      }
      LogUtil.d("");
      // An empty context returns false after starting the reload path, so the caller does not
      // proceed.
      if (adContext.isEmpty()) {
         LogUtil.d("");
         markAdReady();
         tryShowAd();
         return false;
      }
      return true;
   }

   public void reportBidding() {
      if (!loadStarted.compareAndSet(false, true)) {
         return;
      }
      HashMap<String, Double> ecpmMap = new HashMap<>();
      double bestEcpm = 0.0;
      String bestSource = LogUtil.d("");
      AdLoader head = this.adContext.head;
      // Walk the loader chain, keeping the highest ecpm per source type and overall
      while (head != null) {
         if (head.isLoaded() || head.hasCache()) {
            String sourceType = head.getSource().getSourceType();
            double sourceEcpm;
            // Non-bidding loaders without a predicted eCPM count as -1, so they can enter ecpmMap
            // but never beat the starting best of 0.0.
            if (!head.isBidAd() && !head.hasPredictedEcpm) {
               sourceEcpm = -1;
            } else {
               sourceEcpm = head.getEcpm();
            }

            // ecpmMap keeps the highest value per source type. For example, loaders A 3.0, A -1
            // and B 5.0 give {A: 3.0, B: 5.0}, with best 5.0 from B.
            if (!ecpmMap.containsKey(sourceType)) {
               ecpmMap.put(sourceType, sourceEcpm);
            } else {
               Double exitsEcpm = ecpmMap.get(sourceType);
               // A null stored value is compared as -1, so any real eCPM replaces it.
               if (exitsEcpm == null) {
                  exitsEcpm = -1.0;
               }
               if (sourceEcpm > exitsEcpm) {
                  ecpmMap.put(sourceType, sourceEcpm);
               }
            }
            if (sourceEcpm > bestEcpm) {
               bestEcpm = sourceEcpm;
               bestSource = sourceType;
            }
         }
         head = head.next;
      }
      String key = this.adContext.adPosition;
      AdPosition adPosition = adHandler.getCurrentAdWorkerStatisticsAdBean(key).config;
      // Without a statistics config, the best values are not recorded but bidding still proceeds.
      if (adPosition != null) {
         adPosition.bestEcpm = bestEcpm;
         adPosition.maxEcpm = bestEcpm;
         adPosition.bestSource = bestSource;
         adPosition.winnerSource = bestSource;
      }
      adContext.adHandler.mShowHelper.reset();
      // The timeout is armed before submission, so a request that never answers still triggers
      // timeoutTask.
      adContext.timeoutHandler.postDelayed(timeoutTask, 5000L);
      if (AppBootstrap2.isDebug()) {
         LogUtil.d("");
         if (Constants.debugEnabled) {
            JSON.toJSONString(ecpmMap);
         }
      }
      BiddingRequest.BiddingRequestBuilder builder = BiddingRequest.builder();
      builder.sceneId = adContext.sceneId;
      builder.positionCode = adContext.positionCode;
      builder.adPosition = adContext.adPosition;
      builder.lowestEcpm = adContext.adHandler.getLowestEcmp();
      builder.requestStgType = adContext.adHandler.getRequestStgType();
      builder.requestType = 1;
      builder.predictEcpmMap = ecpmMap;
      builder.listener = this;
      BiddingRequest request = builder.build();
      // The start time is taken just before submitting, so the measured cost covers only the
      // bidding round trip.
      this.requestStartTime = SystemClock.uptimeMillis();
      BiddingManager.getInstance(adContext.context).submit(request);
   }
}
