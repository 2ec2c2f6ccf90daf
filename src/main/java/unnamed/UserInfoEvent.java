package unnamed;

import com.xiang.yun.common.base.common.account.UserInfoBean;

/** Posted when user info arrived; what tells the request it answered. */
public final class UserInfoEvent {
    public final int what;
    public final UserInfoBean data;

    public UserInfoEvent(int what, UserInfoBean data) {
        this.what = what;
        this.data = data;
    }
}
