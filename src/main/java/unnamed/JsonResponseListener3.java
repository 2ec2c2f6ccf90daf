/*
 * Forwards a Volley JSON response to a stats dispatcher. The nested object found under a decoded
 * key is sent as message 102 on the dispatcher's handler.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONObject;

public class JsonResponseListener3 implements Response.Listener<JSONObject> {
    public final StatConfigImpl owner;

    public JsonResponseListener3(StatConfigImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        StatFlushHandler flushHandler = this.owner.holder.dispatcher;
        Objects.requireNonNull(flushHandler);
        JSONObject obj = null;
        if (response != null) {
            // optJSONObject yields null when the key is absent or is not an object, and a null
            // payload is still sent.
            obj = response.optJSONObject(StringDecoder.decode(""));
        }
        Message message = flushHandler.handler.obtainMessage(102, obj);
        flushHandler.handler.sendMessage(message);
    }
}
