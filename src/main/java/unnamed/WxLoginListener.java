/*
 * Volley listener that parses a login response into a WxUserLoginResult with fastjson, stores it
 * on the LoginManager, caches it, copies its ctime, and sets bindWeixin when the result's flag is
 * set.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

public final class WxLoginListener implements Response.Listener<JSONObject> {

    public final LoginManager presenter;

    public WxLoginListener(LoginManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(JSONObject response) {
        LoginManager presenter = this.presenter;
        StringDecoder.decode("");
        String prefix = StringDecoder.decode("");
        String message = prefix + response;
        presenter.userResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
        presenter.saveToCache(presenter.userResult);
        presenter.setCtime(presenter.userResult.getCtime());
        WxUserLoginResult result = presenter.userResult;
        // bindWeixin is only ever set to true here, so an earlier true is kept when the flag is
        // false.
        if (result != null && result.isBindWeixinFlag()) {
            presenter.bindWeixin = true;
        }
    }
}
