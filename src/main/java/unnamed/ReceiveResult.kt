/*
 * Wraps either a plain value or a ClosedState marker in one field. Equality, hashing and toString
 * all depend only on that field.
 */
package unnamed

import kotlin.jvm.JvmField
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * 保存一个值或关闭标记 [ClosedState] 的结果包装类。
 */
@InternalCoroutinesApi
public class ReceiveResult<out T>(@JvmField val holdInContinuation: Any?) {

    @Suppress("EqualsOrHashCode")
    override public fun equals(other: Any?): Boolean = other is ReceiveResult<*> && holdInContinuation == other.holdInContinuation

    override public fun hashCode(): Int = holdInContinuation?.hashCode() ?: 0

    /**
     * A ClosedState prints as Closed(cause); any other content, null included, prints as
     * Value(...).
     */
    override public fun toString(): String = when (holdInContinuation) {
        is ClosedState -> holdInContinuation.toString()
        else -> "Value($holdInContinuation)"
    }

    /** 关闭标记，携带可能为空的关闭原因。 */
    public class ClosedState(@JvmField val cause: Throwable?) {
        /**
         * Two markers are equal when their causes are equal, so two markers without a cause
         * compare equal and both hash to 0.
         */
        override fun equals(other: Any?): Boolean = other is ClosedState && cause == other.cause
        override fun hashCode(): Int = cause?.hashCode() ?: 0
        override fun toString(): String = "Closed($cause)"
    }
}
