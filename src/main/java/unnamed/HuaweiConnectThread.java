/*
 * Background thread that connects the HMS API client, first creating it through the holder if the
 * holder has none.
 */
package unnamed;

import com.huawei.hms.api.HuaweiApiClient;

public class HuaweiConnectThread extends Thread {

    public final HuaweiClientHolder huaweiClientHolder;

    public HuaweiConnectThread(HuaweiClientHolder huaweiClientHolder) {
        this.huaweiClientHolder = huaweiClientHolder;
    }

    @Override
    public void run() {
        super.run();
        HuaweiApiClient huaweiapiclient = huaweiClientHolder.getClient();
        if (huaweiapiclient == null) {
            HuaweiLog.log("create client");
            huaweiapiclient = HuaweiClientHolder.createClient(huaweiClientHolder);
        }
        HuaweiLog.log("connect");
        // Message 3 is queued 30 seconds ahead before connect is called, so it is already pending
        // however connect returns.
        huaweiClientHolder.handler.sendEmptyMessageDelayed(3, 30000L);
        huaweiapiclient.connect();
    }
}
