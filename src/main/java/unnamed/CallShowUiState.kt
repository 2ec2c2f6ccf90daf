/*
 * Holds mutable state for a call-show screen: a repository, the current theme, a selection flag, a
 * loading callback and two tab titles.
 */
package unnamed

import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.repository.CallShowRepository

class CallShowUiState {
    val repository = CallShowRepository()

    var themeData: ThemeData? = null
    var isSelected: Boolean = false
    var onLoadingChanged: ((Boolean) -> Unit)? = null
    @JvmField
    val tabTitles = listOf(StringDecoder.decode(""), StringDecoder.decode(""))
}
