/*
 * Tries to hang up the active call: it reflects into the hidden getITelephony of TelephonyManager,
 * calls endCall on the object that returns, and reports the outcome.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/** Ends the current call through the hidden telephony interface (before Android 9). */
public class FallbackAudioRouter implements ContextPredicate {
    @Override
    public boolean test(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method getITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony");
            getITelephony.setAccessible(true);
            Object telephony = getITelephony.invoke(tm);
            Object ended = telephony.getClass().getMethod("endCall").invoke(telephony);
            // Counts as success only when endCall returns Boolean TRUE. A void or false result
            // gives false.
            return Boolean.TRUE.equals(ended);
        } catch (Exception e) {
            // Any reflection or permission failure, including a null telephony object, gives false
            // instead of throwing.
            return false;
        }
    }
}
