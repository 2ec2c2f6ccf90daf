package callshow.common.bean

import androidx.annotation.Keep

/** One entry of the server's function / module switch table. */
@Keep
data class TablePlaqueConfigBean(
    var functionType: Int = 0,
    var moduleType: Int = 0,
)
