/*
 * On its own thread, takes the current Huawei API client from the holder, logs the connection
 * result code with it, and hands both to the callback.
 */
package unnamed;

import com.huawei.hms.api.HuaweiApiClient;

public class ConnectThread extends Thread {
    public final HuaweiClientHolder clientHolder;
    public final int connectRst; //结果
    public final HuaweiClientCallback connectCallback;

    public ConnectThread(HuaweiClientHolder clientHolder, int connectRst, HuaweiClientCallback connectCallback) {
        this.clientHolder = clientHolder;
        this.connectRst = connectRst;
        this.connectCallback = connectCallback;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        super.run();
        // The client is read when the thread runs, not at construction, so it reflects the
        // holder's state at that moment.
        HuaweiApiClient apiClient = this.clientHolder.getClient();
        HuaweiLog.log(StringUtils2.newStringBuilder("callback connect: rst=").append(this.connectRst).append(" apiClient=").append(apiClient)
                .toString());
        this.connectCallback.onClientResult(this.connectRst, apiClient);
    }
}
