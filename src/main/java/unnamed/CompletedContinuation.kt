package unnamed

/**
 * 已完成状态数据类
 *
 * @param result 结果
 * @param idempotentResume idempotentResume 标识
 * @param cancelCause 取消异常
 * @param cancelHandler 取消处理器
 * @param onCancellation 取消时回调
 */
data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelCallback? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
