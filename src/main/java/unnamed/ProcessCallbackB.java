package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Failure of the id update that ProcessHolder's client posts. */
public final class ProcessCallbackB implements Response.ErrorListener {
    public final ProcessHolder holder;

    public ProcessCallbackB(ProcessHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
