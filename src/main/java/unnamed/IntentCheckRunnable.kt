package unnamed

import android.content.Intent

class IntentCheckRunnable(val intent: Intent) : Runnable {
    override fun run() {
        // Only holds the intent; nothing is done with it here.
    }
}
