package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorReporter implements Response.ErrorListener {
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        EventBus.getDefault().post(new ErrorEvent(3));
    }
}
