/*
 * A no-argument callback that shows the activity's neon animation when invoked.
 */
package com.eltaria.callmodule.guide.setting

class NewUserSettingCountDownEndListener(
    private val activity: NewUserSettingActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.showNeonAnimation()
    }
}
