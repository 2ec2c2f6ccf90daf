package com.eltaria.aiface.activity

/** Runs when the ad after a fixed photo closes: the fixed photo is already shown, nothing is left to do. */
class FixPictureSuccessCallback : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = FixPictureSuccessCallback()
    }
}
