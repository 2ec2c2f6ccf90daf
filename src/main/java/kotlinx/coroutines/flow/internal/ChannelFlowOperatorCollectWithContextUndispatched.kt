package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector
import unnamed.zh2

/**
 * Hands [collector] to this operator's collect step.
 */
internal suspend fun <S, T> zh2<S, T>.collectWithContextUndispatched(
    collector: FlowCollector<T>
) {
    o0O00OOo(collector)
}
