/*
 * Callback that completes a report upload once a value arrives. It adds the value and a JSON array
 * of the keys to the params, then sends them as a ServerJsonRequest with the stored listeners.
 * When its timestamp differs from the owner's startTime, it also updates that field, persists it
 * and sends a private report event.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.Response;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportRequestListener implements ValueFetcher.Callback {
	public final ReportUploader owner;
	public final JSONObject params;
	public final Set keys;
	public final String url;
	public final Response.Listener listener;
	public final Response.ErrorListener errorListener;
	public final long timestamp;

	@Override
	public final void onValue(String value) {
		try {
			// The value is added only when non-empty. The keys array is still added either way.
			if (!TextUtils.isEmpty(value)) {
				params.put(StringDecoder.decode(""), value);
			}

			JSONArray keySet = new JSONArray();

			int index = 0;

			// The array follows the Set's iteration order. A JSON failure is only printed, and the
			// request below is still sent.
			for (Iterator iterator = keys.iterator(); iterator.hasNext(); ++index) {
				String item = (String) iterator.next();
				keySet.put(index, item);
			}
			params.put(StringDecoder.decode(""), keySet);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (AppBootstrap2.isDebug()) {
			StringDecoder.decode("");
			StringDecoder.decode("");
			params.toString();
		}

		BaseRequest.Builder builder = ServerJsonRequest.builder(owner.appContext);
		builder.url = url;
		builder.params = params;
		builder.successListener = listener;
		builder.errorListener = errorListener;
		builder.method = 1;
		ServerJsonRequest request = (ServerJsonRequest) builder.build();
		request.sendRequest();

		// Runs only when the timestamp changed, so repeat callbacks with the same timestamp
		// neither persist nor report again. The in-memory field is set before the commit.
		if (timestamp != owner.startTime) {
			owner.startTime = timestamp;
			String key = StringDecoder.decode("");
			SharedPreferences.Editor editor = owner.preferences.sharedPreferences.edit();
			editor.putLong(key, timestamp);
			// commit() writes synchronously on this thread.
			editor.commit();

			JSONObject jSONObject = new JSONObject();
			try {
				// The event carries the channel code and the new startTime formatted by
				// DateFormatUtils.
				jSONObject.put(StringDecoder.decode(""), AppBootstrap2.getChannelCode());
				jSONObject.put(StringDecoder.decode(""), DateFormatUtils.formatTime(owner.startTime, null));
				String eventName = StringDecoder.decode("");
				String tag = ReportHelper.tag;
				ReportHelper.Holder.INSTANCE.reportPrivateReport(eventName, jSONObject);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public ReportRequestListener(ReportUploader owner, JSONObject params, Set keys, String url, Response.Listener listener, Response.ErrorListener errorListener, long timestamp) {
		this.owner = owner;
		this.params = params;
		this.keys = keys;
		this.url = url;
		this.listener = listener;
		this.errorListener = errorListener;
		this.timestamp = timestamp;
	}
}
