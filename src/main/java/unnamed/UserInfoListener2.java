/*
 * Handles a successful user info response: it parses the JSON into a UserInfoBean, passes it to
 * the callback, and posts a UserInfoEvent with code 12. When a follow-up delegate is given, it
 * also queues a task that hands the delegate the bean.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xiang.yun.common.base.common.account.UserInfoBean;

import java.util.Objects;

import org.json.JSONObject;

public final class UserInfoListener2 implements Response.Listener {

    public final UserInfoCallback callback;
    public final UserServiceDelegate followUp;

    @Override
    public final void onResponse(Object obj) {
        UserInfoCallback userInfoCallback = this.callback;
        UserServiceDelegate userServiceDelegate = this.followUp;
        JSONObject jSONObject = (JSONObject) obj;
        // A null callback fails here before parsing, so no event is posted.
        Objects.requireNonNull(userInfoCallback);
        UserInfoBean userInfoBean = JSON.parseObject(jSONObject.toString(), UserInfoBean.class);
        userInfoCallback.onUserInfo(userInfoBean);
        EventPoster.getInstance().post(new UserInfoEvent(12, userInfoBean));
        if (userServiceDelegate != null) {
            // The follow-up runs through TaskRunner rather than inline.
            TaskRunner.post(new UserInfoCallbackTask(userServiceDelegate, userInfoBean), true);
        }
    }

    public UserInfoListener2(UserInfoCallback userInfoCallback, UserServiceDelegate userServiceDelegate) {
        this.callback = userInfoCallback;
        this.followUp = userServiceDelegate;
    }
}
