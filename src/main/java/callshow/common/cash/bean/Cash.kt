/*
 * Holds the user's cash as an integer count and formats it as text with exactly two decimals after
 * dividing by 10000.
 */
package callshow.common.cash.bean

import androidx.annotation.Keep
import java.math.RoundingMode
import java.text.NumberFormat

@Keep
class Cash {
    var userCash = 0

    val money: String
        get() {
            // 保留两位小数，多余位数直接舍去
            val instance = NumberFormat.getInstance()
            instance.isGroupingUsed = false
            instance.minimumFractionDigits = 2
            instance.maximumFractionDigits = 2
            // Extra digits are cut off, not rounded: for example, userCash 12399 gives 1.2399,
            // which shows as "1.23".
            instance.roundingMode = RoundingMode.DOWN
            // getInstance uses the default locale, so the decimal separator can be a comma on some
            // devices.
            return instance.format(userCash * 1.0 / 10000)
        }
}
