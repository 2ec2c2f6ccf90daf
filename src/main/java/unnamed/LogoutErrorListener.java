/*
 * Volley error listener that shows a long toast on the given LogoutHintActivity whenever a request
 * fails.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.component.activities.LogoutHintActivity;

public class LogoutErrorListener implements Response.ErrorListener {

    public final LogoutHintActivity activity;

    public LogoutErrorListener(LogoutHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The text is a fixed decoded string; nothing from the VolleyError is shown.
        Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_LONG)
                .show();
    }
}
