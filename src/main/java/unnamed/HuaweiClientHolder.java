package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.api.HuaweiApiClient;

/** Holds the HMS client of Huawei push: made on first connect; its handler carries the connect timeout (message 3). */
public class HuaweiClientHolder {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public HuaweiApiClient client;

    public HuaweiClientHolder(Context context) {
        this.context = context.getApplicationContext();
    }

    public HuaweiApiClient getClient() {
        return client;
    }

    public static HuaweiApiClient createClient(HuaweiClientHolder holder) {
        HuaweiApiClient client = new HuaweiApiClient.Builder(holder.context).build();
        client.setConnectionFailedListener(new HuaweiConnectionFailureListener());
        holder.client = client;
        return client;
    }
}
