package unnamed

import com.telravik.toolmodularui.bean.ModularInner

/** The item listeners of the modular adapter hand its callback the clicked item and its position. */
typealias ModularClickHandler = StringUtils2

fun invokeWithPair(index: Int, data: ModularInner, callback: (Pair<ModularInner, Int>) -> Unit) = StringUtils2.invokeWithPair(index, data, callback)
