package unnamed;

import com.xiang.yun.common.base.common.account.UserInfoBean;

/** Told the user info that the server answered. */
public interface UserInfoCallback {
    void onUserInfo(UserInfoBean info);

    default void onUserInfoLoaded(UserInfoBean info) {
        onUserInfo(info);
    }
}
