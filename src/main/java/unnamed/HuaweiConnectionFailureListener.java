package unnamed;

import android.util.Log;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;

/** Told that the HMS client could not connect: Huawei push stays off. */
public final class HuaweiConnectionFailureListener implements HuaweiApiClient.OnConnectionFailedListener {
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.i("PushProviderService", "HMS connection failed");
    }
}
