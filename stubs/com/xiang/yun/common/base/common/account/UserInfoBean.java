// Stand-in for the maker's SDK com.xiang.yun (not served here): the account's user info (a JSON bean).
package com.xiang.yun.common.base.common.account;

public class UserInfoBean {
}
