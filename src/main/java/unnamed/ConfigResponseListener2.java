/*
 * Singleton Volley listener. On a successful response, it sets the CounterStore holder's enabled
 * flag in memory, then stores true in MMKV under CounterStore's store name.
 */
package unnamed;

import com.android.volley.Response;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public final class ConfigResponseListener2 implements Response.Listener {

    @Override
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject) object;
        String storeName = CounterStore.storeName;
        CounterStore.Holder.INSTANCE.enabled.set(true);
        String decode2 = StringDecoder.decode("");
        MMKV store = MmkvStore.getMmkv(decode2);
        store.encode(storeName, true);
        decode2 = StringDecoder.decode("");
        decode2 = StringDecoder.decode("");
    }

    public static final ConfigResponseListener2 INSTANCE = new ConfigResponseListener2();
}
