/*
 * One-shot reporting step built from a tag and a start time. When the tag is non-empty, reporters
 * are registered and the sent flag is clear, it hands the tag to every registered reporter, clears
 * the list and reports the elapsed time. Separately, the first run that finds the fallback flag
 * clear tracks an event whose JSON payload carries the elapsed time.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportTask implements Runnable {
    public final String tag;
    public final long startTime;
    public final int type;

    public ReportTask(String str, long j, int i) {
        this.tag = str;
        this.startTime = j;
        this.type = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String eCPMLevel = this.tag;
        long j = this.startTime;
        // The sent flag is set before reporting, so later runs skip this branch.
        if (!TextUtils.isEmpty(eCPMLevel) && ReportRegistry.reporters.size() > 0 && !ReportRegistry.sent.get()) {
            ReportRegistry.sent.set(true);
            for (final ReportRegistry.Reporter reporter : ReportRegistry.reporters) {
                reporter.report(eCPMLevel);
            }
            // Clearing after delivery means reporters registered later are not called by this
            // task.
            ReportRegistry.reporters.clear();
            // The first argument is always true here since the tag was checked above; elapsed time
            // is counted from startTime, e.g. start 1000 ms and now 1450 ms gives 450.
            CoroutineLauncher.reportResult(!TextUtils.isEmpty(eCPMLevel), -1,
                    SystemClock.elapsedRealtime() - j);
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // This block runs even when the branch above was skipped, but only while the fallback flag
        // is clear.
        if (!ReportRegistry.fallbackSent.get()) {
            ReportRegistry.fallbackSent.set(true);
            final long elapsedRealtime = SystemClock.elapsedRealtime() - j;
            final String value = StringDecoder.decode("");
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), value);
                jsonObject.put(StringDecoder.decode(""), elapsedRealtime);
            } catch (final JSONException e) {
                // A failed put is only printed; the event is still tracked with whatever fields
                // were set.
                e.printStackTrace();
            }
            AppBootstrap2.trackEvent(StringDecoder.decode(""), jsonObject);
        }
    }
}
