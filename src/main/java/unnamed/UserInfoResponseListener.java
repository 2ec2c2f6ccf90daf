/*
 * Adapts a Volley success response into a UserInfoBean. The response JSONObject is turned back
 * into text, parsed with fastjson and handed to the wrapped callback. The bean is then posted as a
 * UserInfoEvent with code 2 on the default EventDispatcher.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xiang.yun.common.base.common.account.UserInfoBean;

import java.util.Objects;

import org.json.JSONObject;

/**
 * 接口到UserInfoCallback之间的适配器
 */
public final class UserInfoResponseListener implements Response.Listener {

    public final UserInfoCallback callback;

    public UserInfoResponseListener(UserInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object o) {
        UserInfoCallback userInfoCallback = this.callback;
        // The cast expects the request to deliver a JSONObject, and any other type throws
        // ClassCastException.
        JSONObject object = (JSONObject) o;
        // A null callback fails here, before any parsing or event posting happens.
        Objects.requireNonNull(userInfoCallback);
        UserInfoBean userInfoBean = JSON.parseObject(object.toString(), UserInfoBean.class);
        userInfoCallback.onUserInfoLoaded(userInfoBean);
        EventDispatcher.getDefault().post(new UserInfoEvent(2, userInfoBean));
    }
}
