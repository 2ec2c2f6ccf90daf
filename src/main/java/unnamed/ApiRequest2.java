package unnamed;

import com.android.volley.RetryPolicy;

import java.util.HashMap;

/**
 * Holds the method, url and extra parameters of a request.
 */
public class ApiRequest2 {

    public final HashMap<String, Object> extras;
    public final int code;
    public final String url;

    public ApiRequest2(int method, String url, HashMap<String, String> headers, HashMap<String, Object> extras, RetryPolicy retryPolicy) {
        this.code = method;
        this.url = url;
        this.extras = extras;
    }
}
