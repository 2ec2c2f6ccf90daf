package unnamed

import com.xiang.yun.major.adcore.core.XYAdHandler

/** Whether a list ad may load now: not while ads are off for the user or the account is blocked. */
object AdLoadChecker {
    @JvmStatic
    fun canLoad(position: String?, handler: XYAdHandler?): Boolean =
        handler != null && !AccountState.adsDisabled && !AccountState.isAdRestricted() && !AccountState.isBlocked()

    @JvmStatic
    fun isReady(position: String?, handler: XYAdHandler?): Boolean = canLoad(position, handler)
}
