package unnamed;

import android.content.Context;
import android.util.Log;

import com.vivo.push.IPushActionListener;

/** Told whether vivo push was turned on (state 0 is success). */
public final class VivoTurnOnCallback implements IPushActionListener {
    public final Context context;

    public VivoTurnOnCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onStateChanged(int state) {
        Log.i("PushProviderService", "vivo push turned on: " + (state == 0));
    }
}
