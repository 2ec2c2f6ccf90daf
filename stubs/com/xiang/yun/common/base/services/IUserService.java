// Stand-in for the maker's SDK com.xiang.yun (not served here): the SDK's account service.
package com.xiang.yun.common.base.services;

import com.android.volley.Response;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

public interface IUserService {
    WxUserLoginResult getWxUserInfo();
    long getUserAttributionTime();
    void checkDelayLogin();
    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);
    void updateUserCdid(String cdid, Response.Listener<?> listener, Response.ErrorListener errorListener);
}
