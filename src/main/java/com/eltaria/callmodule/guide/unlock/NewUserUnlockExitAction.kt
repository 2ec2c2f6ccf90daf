/*
 * Callable action that posts one string event on LiveEventBus, checking debug mode first and then
 * whether ads are enabled to choose which of three keys to use, and then finishes the given
 * activity.
 */
package com.eltaria.callmodule.guide.unlock

import unnamed.ConsentManager
import unnamed.LiveEventBus
import unnamed.StringDecoder

class NewUserUnlockExitAction(
    private val activity: NewUserUnlockActivity,
) : () -> Unit {

    override fun invoke() {
        if (ConsentManager.debugMode) {
            LiveEventBus.postString(StringDecoder.decode(""), "")
        } else if (ConsentManager.enableAds) {
            LiveEventBus.postString(StringDecoder.decode(""), "")
        } else {
            LiveEventBus.postString(StringDecoder.decode(""), "")
        }
        activity.finish()
    }
}
