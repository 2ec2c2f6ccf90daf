/*
 * Implements ContextPredicate by trying to hang up the current call and returning true only when
 * the telecom service accepts the request. A null context, an older platform or a missing
 * ANSWER_PHONE_CALLS grant returns false without touching the service.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.core.content.ContextCompat;

/** Ends the current call through the telecom service (Android 9 and up). */
public class PieAudioRouter implements ContextPredicate {
    /**
     * The lint warning is silenced because the permission is checked by hand inside test.
     */
    @SuppressLint("MissingPermission")
    @Override
    public boolean test(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        return telecom != null && telecom.endCall();
    }
}
