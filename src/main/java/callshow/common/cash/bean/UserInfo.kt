/*
 * Serializable bean for account data: pop-up text, sign-in counts, coin totals, links and login
 * state. getMoney works the money string out from coin each time it is called and ignores the
 * private money field.
 */
package callshow.common.cash.bean

import java.io.Serializable
import java.math.RoundingMode
import java.text.NumberFormat

open class UserInfo : Serializable {
    var popUpContent: String? = null
    var popUpTitle: String? = null
    /**
     * JvmName makes the Java getter isReceiveCoupon instead of getReceiveCoupon. The other
     * is-prefixed properties follow the same pattern.
     */
    @get:JvmName("isReceiveCoupon")
    var receiveCoupon = false
    var remian = 0f
    @get:JvmName("isShowInvitedCodeButton")
    var showInvitedCodeButton = false
    var coin = 0
    var signCount = 0
    var todayCoin = 0
    var goldPigUrl: String? = null
    var withdrawFailureContent: String? = null
    var invitedCoin = 0
    var totalAddCoin = 0
    private var money: String? = null
    var lastSign: Long = 0
    @get:JvmName("isLogin")
    var login = false
    var myViewConfigList: List<Any?>? = null
    var nickName: String? = null
    var avatarUrl: String? = null
    var jumpUrl: String? = null


    fun getMoney(): String {
        // 保留两位小数，四舍五入
        val f = coin * 1f / 10000f
        val instance = NumberFormat.getInstance()
        instance.isGroupingUsed = false
        instance.minimumFractionDigits = 2
        instance.maximumFractionDigits = 2
        // This rounds half up, unlike Cash, which cuts digits off: for example, coin 12399 gives
        // 1.2399, which shows as "1.24" here and "1.23" in Cash.
        instance.roundingMode = RoundingMode.HALF_UP
        return instance.format(f)
    }
}
