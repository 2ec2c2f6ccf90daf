/*
 * Runs after a call and starts AfterCallDialog only when neither the argument nor AccountState
 * reports a block and the account switch value parses as an integer outside the early-return
 * range.
 */
package com.eltaria.callmodule.dialog

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import unnamed.AccountState
import unnamed.StringDecoder
import unnamed.putPairsIntoIntent

class AfterCallDialogNewInstanceCallback(
    private val context: Context,
    private val phoneNumber: String?,
    private val afterOffHook: Boolean,
    private val ringingTime: Long
) : (Boolean) -> Unit {
    override operator fun invoke(isBlocked: Boolean) {
        if (isBlocked || AccountState.isBlocked()) return
        val switchValue = AccountState.getSwitchValue()
        if (TextUtils.isEmpty(switchValue)) return
        val rate = try {
            Integer.parseInt(switchValue)
        } catch (e: Exception) {
            return
        }
        // Only values outside 1..100 let the dialog through
        if (rate in 1..100) return
        val intent = Intent(context, AfterCallDialog::class.java)
        // A null number is passed as an empty string, which the dialog later replaces with its
        // fallback name.
        intent.putPairsIntoIntent(
            StringDecoder.decode("") to (phoneNumber ?: ""),
            StringDecoder.decode("") to afterOffHook,
            StringDecoder.decode("") to ringingTime,
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Set before startActivity so that the dialog's initView gate lets this launch display.
        AfterCallDialog.shouldShow = true
        context.startActivity(intent)
    }
}
