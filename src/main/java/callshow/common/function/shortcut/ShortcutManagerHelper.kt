/*
 * Runs an endless background loop that asks to pin a home-screen shortcut.
 */
package callshow.common.function.shortcut

import android.content.Context

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import unnamed.ShortcutHelper

object ShortcutManagerHelper {

    // Re-requests the home-screen pin shortcut once a minute, forever.
    fun startUpdateHomePinShortcutTask(context: Context) {
        // GlobalScope ties the loop to no lifecycle, so it runs until the process ends, and each
        // call to this method starts another loop.
        GlobalScope.launch {
            while (true) {
                ShortcutHelper.requestPinShortcut(context, isManual = false)
                delay(60 * 1000L)
            }
        }
    }

}
