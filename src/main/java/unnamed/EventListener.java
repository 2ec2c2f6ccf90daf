package unnamed;

import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

import org.greenrobot.eventbus.Subscribe;

/** Keeps the last WeChat login result posted on the event bus. */
public final class EventListener {
    public WxUserLoginResult lastResult;

    @Subscribe
    public void onWxLogin(WxUserLoginResult result) {
        lastResult = result;
    }
}
