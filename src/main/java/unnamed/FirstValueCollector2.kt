/*
 * Keeps the first value a flow emits in a shared Ref, which must start as
 * FlowSentinels.UNINITIALIZED. A second emission puts the sentinel back and aborts collection with
 * AbortFlowException, so afterwards the Ref holds either the single value or the sentinel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FirstValueCollector2(@JvmField val result: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // 只接收第一个值，再次收到值时重置结果并中止收集
        if (result.element === FlowSentinels.UNINITIALIZED) {
            result.element = value
            return
        }
        result.element = FlowSentinels.UNINITIALIZED
        throw AbortFlowException(this)
    }
}
