/*
 * Ignores the boolean result and always preloads a reward ad for the fragment's activity.
 */
package com.eltaria.callmodule.ringtone.fragment

class ShowSettingSuccessDialogAction(private val frag: RingtoneListFrag) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        frag.themeShowAdViewModel.loadRewardAd(frag.requireActivity())
    }
}
