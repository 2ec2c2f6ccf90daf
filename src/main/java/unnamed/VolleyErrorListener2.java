/*
 * An error listener that ignores its controller and reads the error message without passing it on.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class VolleyErrorListener2 implements Response.ErrorListener {

    public VolleyErrorListener2(NetworkController controller) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        error.getMessage();
    }

}
