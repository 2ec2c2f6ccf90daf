package unnamed;

import com.android.volley.Response;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

import java.util.Objects;

public final class WxLoginResponseListener implements Response.Listener {
    public final WxLoginCallback listener;
    public final WxLoginResult loginResult;

    @Override
    public final void onResponse(Object response) {
        WxLoginCallback listener = this.listener;
        WxLoginResult loginResult = this.loginResult;
        WxUserLoginResult result = (WxUserLoginResult) response;

        Objects.requireNonNull(listener);
        String string = StringDecoder.decode("") + result;
        listener.onLoginSuccess(loginResult);
    }

    public WxLoginResponseListener(WxLoginCallback listener, WxLoginResult loginResult) {
        this.listener = listener;
        this.loginResult = loginResult;
    }
}
