/*
 * Reacts to call callbacks for one CallRouteManager. Every details update is handed to the owner's
 * parseCallDetails, so the owner sees each change and not only the first. When the call moves to
 * state 4, the flash effect is stopped and CallActivity is started from the application context
 * with a boolean extra set. Connection events are only passed to the base class.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.telecom.Call;

import com.eltaria.callmodule.ui.activity.CallActivity;

public class CallStateCallback extends Call.Callback {
    public final CallRouteManager owner;
    public CallStateCallback(CallRouteManager call) {
        this.owner = call;
    }

    @Override
    public void onConnectionEvent(Call call, String event, Bundle extras) {
        super.onConnectionEvent(call, event, extras);
    }

    @Override
    public void onDetailsChanged(Call call, Call.Details details) {
        super.onDetailsChanged(call, details);
        this.owner.parseCallDetails(details);
    }

    @Override
    public void onStateChanged(Call call, int state) {
        super.onStateChanged(call, state);
        if (state == 4) {
            FlashController2.stop();
            Intent intent1 = new Intent(ApplicationHolder.getApplication(), CallActivity.class);
            intent1.setFlags(335544320);
            intent1.putExtra(StringDecoder.decode(""), true);
            SettingsIntentUtilsKt.startActivitySafely(ApplicationHolder.getApplication(), intent1);
        }
    }
}
