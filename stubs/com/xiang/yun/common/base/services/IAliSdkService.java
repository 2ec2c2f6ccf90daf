// Stand-in for the maker's SDK com.xiang.yun (not served here): Alipay pay and subscription.
package com.xiang.yun.common.base.services;

import android.app.Activity;
import android.content.Context;

public interface IAliSdkService {
    void pay(Activity activity, String payInfo, String orderId, IWeChatService.PayCallback callback);
    void subscribe(Context context, String payInfo);
}
