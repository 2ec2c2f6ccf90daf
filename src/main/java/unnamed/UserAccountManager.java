package unnamed;

import com.xiang.yun.common.base.common.account.UserInfoBean;

/** Keeps the user info that the server last answered. */
public class UserAccountManager {
    public volatile UserInfoBean userInfo;

    public void updateUserInfo(UserInfoBean info) {
        if (info != null) userInfo = info;
    }
}
