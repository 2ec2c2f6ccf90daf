/*
 * Delivers one JSON result to every registered ZXIDListener and then empties the registry.
 * dispatchResult reads a code and a message. Code 0 calls onSuccess with an id made by createId
 * from the listener's key and a string field; any other code calls onFailed. If parsing fails,
 * every remaining listener gets onFailed with code 10000 and the map is cleared.
 */
package com.zx.net;

import com.zx.sdk.api.ZXIDListener;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import static unnamed.StringDecoder.decode;

public class IdListenerDispatcher extends BaseDispatcher {
    public final ConcurrentHashMap<String, LinkedList<ZXIDListener>> listeners = new ConcurrentHashMap<>();

    @Override
    public void dispatchResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            int code = json.getInt(decode(""));
            String message = json.optString(decode(""));
            String key;
            Iterator listenerIterator;
            // Each key is removed in the loop's update step, after all of its listeners have been
            // notified. ConcurrentHashMap's key iterator allows this removal during iteration.
            for(Iterator keyIterator = ((AbstractMap) this.listeners).keySet().iterator(); keyIterator.hasNext(); this.listeners.remove(key)) {
                key = (String)keyIterator.next();
                listenerIterator = ((LinkedList)this.listeners.get(key)).iterator();

                while(listenerIterator.hasNext()) {
                    ZXIDListener listener = (ZXIDListener)listenerIterator.next();
                    if (code == 0) {
                        // The id field is read once for each listener. If it is missing,
                        // JSONException is thrown at the first listener, and the catch fails every
                        // listener still registered.
                        listener.onSuccess(this.createId(key, json.getString(decode(""))));
                    } else {
                        listener.onFailed(code, message);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            for (LinkedList<ZXIDListener> pending : this.listeners.values()) {
                for (ZXIDListener listener : pending) listener.onFailed(10000, e.getMessage());
            }
            this.listeners.clear();
        }
    }
}
