/*
 * A coroutine context element stored under one shared key, so adding it to a context replaces any
 * earlier instance.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineNameElement protected constructor() : AbstractCoroutineContextElement(KEY) {
    companion object {
        val KEY = CoroutineNameKey()
    }

    class CoroutineNameKey : CoroutineContext.Key<CoroutineNameElement>

    /**
     * Every instance equals every other, so hashCode returns a constant to stay consistent with
     * that, and toString prints a fixed text.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is CoroutineNameElement
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "CoroutineName(null)"
    }
}
