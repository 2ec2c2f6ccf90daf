package unnamed;

import com.huawei.hms.support.api.push.HuaweiPush;

/** Asks the connected HMS client for the push token. */
public final class ConnectTask implements Runnable {
    @Override
    public void run() {
        if (CommonUtils.hmsApiClient != null) HuaweiPush.HuaweiPushApi.getToken(CommonUtils.hmsApiClient);
    }
}
