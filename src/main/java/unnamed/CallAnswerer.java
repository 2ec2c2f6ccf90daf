/*
 * check answers the ringing call and returns true only when a context is given, the device runs
 * Android 8 or later, ANSWER_PHONE_CALLS is granted and the telecom service exists. Otherwise it
 * returns false without acting.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;

import androidx.core.content.ContextCompat;

/** Answers the ringing call through the telecom service (Android 8 and up). */
public class CallAnswerer implements RomChecker {
    @SuppressLint("MissingPermission")
    @Override
    public boolean check(Context context) {
        // The permission is checked first, so acceptRingingCall is never reached without it.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        if (telecom == null) return false;
        telecom.acceptRingingCall();
        return true;
    }
}
