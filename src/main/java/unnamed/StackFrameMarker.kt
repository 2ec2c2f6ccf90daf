/*
 * A coroutine stack frame that has no caller and no stack trace element.
 */
package unnamed

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class StackFrameMarker : CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame? get() = null
    override fun getStackTraceElement(): StackTraceElement? = null
}
