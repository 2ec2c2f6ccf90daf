/*
 * Thread that shows one long toast whose string resource id is read from the CrashHandler's
 * extras; Looper.prepare and Looper.loop give the thread the message loop Toast needs, and loop
 * keeps the thread running afterwards.
 */
package unnamed;

import android.os.Looper;
import android.widget.Toast;

public class ToastThread extends Thread {

    public final CrashHandler toastData;

    public ToastThread(CrashHandler toastData) {
        super();
        this.toastData = toastData;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(toastData.context, toastData.extras.getInt(StringDecoder.decode("")), Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
