// Stand-in for the Huawei HMS 2.x agent (not served here): a client that never connects (no HMS here).
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiClient {
    public void setConnectionCallbacks(ConnectionCallbacks callbacks) {}

    public void setConnectionFailedListener(OnConnectionFailedListener listener) {}

    public void connect() {}

    public interface ConnectionCallbacks {
        void onConnected();
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final HuaweiApiClient client = new HuaweiApiClient();

        public Builder(Context context) {}

        public Builder addApi(Object api) { return this; }

        public HuaweiApiClient build() { return client; }
    }
}
