// Stand-in for the maker's SDK com.xiang.yun (not served here): WeChat pay.
package com.xiang.yun.common.base.services;

import android.app.Application;

public interface IWeChatService {
    void pay(Application application, String payInfo, PayCallback callback);

    interface PayCallback {
        void onResult(Object payResult);
    }
}
