package kotlinx.coroutines.flow.internal

import unnamed.ge2
import unnamed.zh2

/**
 * Hands [collector] to this operator's collect step.
 */
internal suspend fun <S, T> zh2<S, T>.collectWithContextUndispatched(
    collector: ge2<T>
) {
    o0O00OOo(collector)
}
