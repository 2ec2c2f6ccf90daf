package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/** Answer of the id update that ProcessHolder's client posts. */
public final class ProcessCallbackA implements Response.Listener<JSONObject> {
    public final ProcessHolder holder;

    public ProcessCallbackA(ProcessHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(JSONObject response) {
    }
}
