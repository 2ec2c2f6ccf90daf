/*
 * Turns a Volley error from the login request into a login result with a code and message and
 * passes it to the login callback.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.net.StarbabaServerError;

import java.util.Objects;

public final class LoginErrorListener implements Response.ErrorListener {
    public final WxLoginCallback callback;

    public LoginErrorListener(WxLoginCallback loginCallback) {
        this.callback = loginCallback;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(final VolleyError volleyError) {
        final WxLoginCallback callback = this.callback;
        // getMessage may be null, and is then passed on unchanged as the error message.
        final String string = volleyError.getMessage();
        // A null callback throws NullPointerException here, after the message is read but before a
        // result is built.
        Objects.requireNonNull(callback);
        final WxLoginResult wxLoginResult = new WxLoginResult();
        // Server errors keep their own error code; any other Volley error, such as a timeout, gets
        // -1.
        if (volleyError instanceof StarbabaServerError) {
            wxLoginResult.setResultCode(((StarbabaServerError) volleyError).getErrorCode());
        }
        else {
            wxLoginResult.setResultCode(-1);
        }
        wxLoginResult.setErrMsg(string);
        callback.onLoginResult(wxLoginResult);
    }
}
