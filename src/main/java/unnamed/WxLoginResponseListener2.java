/*
 * A Volley listener that turns a JSON login response into a WxUserLoginResult with fastjson. It
 * passes the result to the LoginManager through updateUserResult with false.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

import java.util.Objects;

import org.json.JSONObject;

public final class WxLoginResponseListener2 implements Response.Listener {

    public final LoginManager callback;

    public WxLoginResponseListener2(LoginManager callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        LoginManager loginManager = this.callback;
        // The cast expects the request to deliver a JSONObject; any other type throws
        // ClassCastException here.
        JSONObject json = (JSONObject) response;
        // Fails with NullPointerException before any parsing when no manager was supplied.
        Objects.requireNonNull(loginManager);
        // The org.json object is turned back into text so fastjson can bind it to the result
        // class.
        WxUserLoginResult wxUserResult = JSON.parseObject(json.toString(), WxUserLoginResult.class);
        loginManager.updateUserResult(wxUserResult, false);
    }
}
