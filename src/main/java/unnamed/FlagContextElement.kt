/*
 * Coroutine context element that carries a mutable Boolean flag, false by default.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

// 自定义协程上下文元素
class FlagContextElement : AbstractCoroutineContextElement(Key) {
    @JvmField
    var flag: Boolean = false

    /**
     * The companion is the key, so context[FlagContextElement] returns this element.
     */
    companion object Key : CoroutineContext.Key<FlagContextElement>
}
