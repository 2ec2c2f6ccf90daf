/*
 * Runs one pass over the entries that the owner's selector returns for its chained filter, and
 * handles them only when the owner has settings. Each entry is marked pending. Every monitored
 * listener then gets a delayed call carrying the loader's ad type, eCPM and remaining lifetime. An
 * event is tracked with the loader's statistics bean when one exists.
 */
package unnamed;

import android.os.SystemClock;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExpiredAdReporter implements Runnable {
    public final AdCandidateSelector owner;

    public ExpiredAdReporter(AdCandidateSelector owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AdCandidateSelector selector = this.owner;
        HashMap<Integer, AdCacheEntry> invalidLoaders = selector.selector.select(selector.chainedFilter, true);
        if (selector.settings != null) {
            // A null result from the selector becomes an empty map, so the loop below is simply
            // skipped.
            if (invalidLoaders == null) invalidLoaders = new HashMap<>();
            // The cast requires settings to be an AdLifecycleMonitor and fails with
            // ClassCastException otherwise.
            Objects.requireNonNull((AdLifecycleMonitor) selector.settings);
            if (invalidLoaders.size() != 0) {
                for (Map.Entry<Integer, AdCacheEntry> entry : invalidLoaders.entrySet()) {
                    AdCacheEntry value = entry.getValue();
                    value.pending = true;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    int adType = value.loader.adType;
                    StringDecoder.decode("");
                    String positionId = value.loader.positionId;
                    StringDecoder.decode("");
                    value.loader.getEcpm();
                    AdLoader loader = value.loader;
                    int loaderType = loader.adType;
                    double ecpm = loader.getEcpm();
                    // loadTime must come from the same elapsedRealtime clock. For example,
                    // expireMinutes 30 and an elapsed 600000 ms leave 1800000 - 600000 = 1200000
                    // ms, while anything past 30 minutes gives 0.
                    long elapsed = SystemClock.elapsedRealtime() - value.loadTime;
                    // Time left until the loader's expiry, never negative
                    long remaining = Math.max(0L, value.loader.expireMinutes * 60L * 1000L - elapsed);
                    // The listener list is the static one held by AdLifecycleMonitor, so each run
                    // notifies the same listeners, one submitted task per listener.
                    List<AdListener3> listeners = AdLifecycleMonitor.monitoredListeners;
                    if (listeners.size() == 0) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    } else {
                        for (AdListener3 listener : listeners) {
                            TaskRunner.submit(new DelayedCallTask(listener, loaderType, ecpm, remaining), true);
                        }
                    }
                    AdPosition statisticsAdBean = value.loader.getStatisticsAdBean();
                    String defaultEvent = ReportHelper.defaultTag;
                    // An entry without a statistics bean still had its listeners scheduled; only
                    // the tracking event is skipped.
                    if (statisticsAdBean == null) {
                        continue;
                    }
                    JSONObject object = new JSONObject();
                    try {
                        ReportHelper.fillCommonParams(statisticsAdBean, object);
                        object.put(StringDecoder.decode(""), statisticsAdBean.sourceId);
                        object.put(StringDecoder.decode(""), statisticsAdBean.positionId);
                        object.put(StringDecoder.decode(""), statisticsAdBean.getBidPrice());
                        // Extra params are merged after the fixed fields, into the same object
                        // passed to the tracker.
                        JSONObject extraParams = statisticsAdBean.extraParams;
                        if (extraParams != null) {
                            JsonUtils.mergeInto(extraParams, object);
                        }
                        ReportHelper.instance.tracker.track(StringDecoder.decode(""), object);
                    } catch (JSONException e) {
                        // A JSON failure only prints the trace, and the loop moves on to the next
                        // entry.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
