package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

/** Asks the shuzilm SDK for the device id and ends the query with its outcome. */
public class ShuzilmQueryRunnable implements Runnable {
    public final ShuzilmID request;
    public final Context context;

    public ShuzilmQueryRunnable(ShuzilmID request, Context context) {
        this.request = request;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Main.getQueryID(context, AppBootstrap2.appConfig != null ? AppBootstrap2.appConfig.appId : "", null, 1,
                    id -> TaskDispatcher.post(() -> request.finish(TextUtils.isEmpty(id) ? 500 : 200), true));
        } catch (Exception e) {
            request.finish(500);
        }
    }
}
