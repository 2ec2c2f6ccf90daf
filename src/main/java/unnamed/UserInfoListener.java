/*
 * Volley success listener for a user-info request. It parses the JSON reply into a UserInfoBean
 * with fastjson and stores it through UserAccountManager. If a result callback was given, it then
 * posts a ResultTask carrying the bean through TaskDispatcher.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xiang.yun.common.base.common.account.UserInfoBean;

import java.util.Objects;

import org.json.JSONObject;

public final class UserInfoListener implements Response.Listener {
    public final UserAccountManager callback;
    public final StringResultCallback resultHandler;

    public UserInfoListener(UserAccountManager userAccountManager, StringResultCallback stringResultCallback) {
        this.callback = userAccountManager;
        this.resultHandler = stringResultCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        UserAccountManager userAccountManager = this.callback;
        StringResultCallback stringResultCallback = this.resultHandler;
        // The response is cast to JSONObject, so a reply of any other type throws
        // ClassCastException.
        JSONObject jSONObject = (JSONObject) obj;
        // A null account manager throws here, before any parsing.
        Objects.requireNonNull(userAccountManager);
        UserInfoBean userInfoBean = JSON.parseObject(jSONObject.toString(), UserInfoBean.class);
        userAccountManager.updateUserInfo(userInfoBean);
        // The callback is optional; the user info is stored either way.
        if (stringResultCallback != null) {
            TaskDispatcher.dispatch(new ResultTask(stringResultCallback, userInfoBean), true);
        }
    }
}
