/*
 * Flow collector that stores the first emitted value in a shared Ref and then aborts the flow; the
 * suppression permits use of the internal AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FirstValueCollector(@JvmField val result: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // 记录收到的值后立即中止收集
        result.element = value
        throw AbortFlowException(this)
    }
}
