/*
 * Passes the delegate and the received user info to ResultTask, adding nothing.
 */
package unnamed;

import com.xiang.yun.common.base.common.account.UserInfoBean;

public final class UserInfoCallbackTask extends ResultTask {
    public UserInfoCallbackTask(UserServiceDelegate delegate, UserInfoBean info) {
        super(delegate, info);
    }
}
