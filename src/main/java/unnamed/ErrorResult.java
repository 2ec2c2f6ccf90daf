/*
 * Turns a Volley error into a result: a StarbabaServerError supplies its own code and message, and
 * any other error gives code -1 with an empty message.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.xiang.yun.common.base.net.StarbabaServerError;

public class ErrorResult {
    public ErrorResult(int code, String message) {
    }

    public static ErrorResult fromVolleyError(VolleyError volleyError) {
        if (volleyError instanceof StarbabaServerError) {
            return new ErrorResult(((StarbabaServerError) volleyError).getErrorCode(), volleyError.getMessage());
        }
        return new ErrorResult(-1, "");
    }
}
