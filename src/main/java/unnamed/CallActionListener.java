/*
 * Overlay button handlers that act on the ringing call through TelecomManager, taken from
 * CallOverlayManager's shared app context. Answering needs API 26 and hanging up needs API 28.
 * Below those levels, without a context, or when a SecurityException is thrown, nothing happens to
 * the call, but the overlay is dismissed every time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;

import com.eltaria.callmodule.call.CallView;

/** Answers or hangs up the ringing call from the call-show overlay, then takes the overlay down. */
public class CallActionListener implements CallView.CallActionListener {
    public final CallOverlayManager manager;

    public CallActionListener(CallOverlayManager manager) {
        this.manager = manager;
    }

    private TelecomManager telecom() {
        Context context = CallOverlayManager.appContext;
        // Null while CallOverlayManager has no context, which turns both actions into a plain
        // dismiss.
        return context == null ? null : (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void actionAccept() {
        try {
            TelecomManager telecom = telecom();
            if (telecom != null && Build.VERSION.SDK_INT >= 26) telecom.acceptRingingCall();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        manager.dismiss();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void actionReject() {
        try {
            TelecomManager telecom = telecom();
            if (telecom != null && Build.VERSION.SDK_INT >= 28) telecom.endCall();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        manager.dismiss();
    }
}
