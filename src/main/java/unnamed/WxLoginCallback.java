package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;

public interface WxLoginCallback {
    void onResp(BaseResp resp);

    void onLoginSuccess(WxLoginResult loginResult);

    void onLoginResult(WxLoginResult loginResult);
}
