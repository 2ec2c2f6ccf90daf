/*
 * Receives the outcome of the heytap push registration. It logs only whether the code is 0, which
 * it counts as success; the register id itself is not logged.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

/** Told the outcome of the OPPO (heytap) push registration. */
public final class HeytapRegisterCallback implements ICallBackResultService {
    public final PushProviderService service;
    public final Context context;

    public HeytapRegisterCallback(PushProviderService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void onRegister(int code, String registerId) {
        Log.i("PushProviderService", "heytap push registered: " + (code == 0));
    }
}
