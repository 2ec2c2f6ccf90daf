// Stand-in for the maker's SDK com.xiang.yun (not served here): style of the account-logout page.
package com.xiang.yun.common.base.logout;

public enum LogoutUiStyle {
    Default
}
