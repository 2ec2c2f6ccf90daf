package unnamed;

import com.xiang.yun.common.base.common.account.UserInfoBean;

/** A caller of the user service waiting for the user info. */
public interface UserServiceDelegate extends StringResultCallback<UserInfoBean> {
}
