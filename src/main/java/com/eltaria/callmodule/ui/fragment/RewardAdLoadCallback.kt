/*
 * When invoked, ignores its Boolean argument and asks the ad view model to load a reward ad,
 * passing 7.
 */
package com.eltaria.callmodule.ui.fragment

internal class RewardAdLoadCallback(private val fragment: ThemeShowFragment) : Function1<Boolean, Unit> {

    override fun invoke(isShowAd: Boolean) {
        fragment.adViewModel.loadRewardAd(fragment.requireActivity(), 7)

    }
}
