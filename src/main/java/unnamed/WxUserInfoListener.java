package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

public final class WxUserInfoListener implements Response.Listener {
    @Override
    public final void onResponse(Object arg) {
        Response.Listener listener = this.listener;
        JSONObject object = (JSONObject) arg;
        if (listener != null) {
            listener.onResponse(JSON.parseObject(object.toString(), WxUserLoginResult.class));
        }
    }

    public final Response.Listener listener;

    public WxUserInfoListener(Response.Listener listener) {
        this.listener = listener;
    }

}
