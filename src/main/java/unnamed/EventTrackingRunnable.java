/*
 * Reports a timestamp and a count as one tracked event when run, putting both into a JSON object
 * and passing it to the shared tracker instance under a fixed event name.
 */
package unnamed;

import com.xiang.yun.component.others.EventType;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTrackingRunnable implements Runnable {
  public final long timestamp;
  public final int count;

  public EventTrackingRunnable(long timestamp, int count) {
    this.timestamp = timestamp;
    this.count = count;
  }

  @Override
  public void run() {
    // Negative timestamps are not reported
    if(timestamp >= 0L) {
      JSONObject info = new JSONObject();
      try {
        info.put(StringDecoder.decode(""), timestamp);
        info.put(StringDecoder.decode(""), count);
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        String tag = AnalyticsTracker.tag;
        AnalyticsTracker tracker = AnalyticsTracker.InstanceHolder.INSTANCE;
        String eventName = StringDecoder.decode("");
        // Throws NullPointerException if the holder's instance is null, before any tracking
        // happens.
        Objects.requireNonNull(tracker);
        tracker.track(EventType.TRACK, eventName, info);
      } catch (JSONException exc) {
        exc.printStackTrace();
      }
    }
  }
}
