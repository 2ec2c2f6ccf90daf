/*
 * Callback taking an Int that writes it, wrapped in decoded prefix and suffix text, into the
 * activity's countdown label.
 */
package com.eltaria.callmodule.guide.setting

import unnamed.StringDecoder

class NewUserSettingCountDownTextListener(
    private val activity: NewUserSettingActivity
) : Function1<Int, Unit> {
    override fun invoke(i: Int) {
        StringDecoder.decode("") + i
        val countDownText = StringDecoder.decode("") + i + StringDecoder.decode("")
        activity.binding.tvCountDown.setText(countDownText)
    }
}
