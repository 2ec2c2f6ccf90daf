// Stand-in for the Huawei HMS 2.x push agent (not served here): push calls do nothing.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;

public class HuaweiPush {
    public static final Object PUSH_API = new Object();

    public static final class HuaweiPushApi {
        public static void enableReceiveNormalMsg(HuaweiApiClient client, boolean enable) {}

        public static void getToken(HuaweiApiClient client) {}
    }
}
