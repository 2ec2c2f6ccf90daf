package unnamed;

import com.huawei.hms.api.HuaweiApiClient;

public class HuaweiConnectionListener implements HuaweiApiClient.ConnectionCallbacks {
    @Override
    public void onConnected() {
        new Thread(new ConnectTask()).start();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }
}
