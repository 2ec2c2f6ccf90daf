package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

/** Counts down from [countDownSeconds], one tick a second, on the main thread, then runs [doAfterFinish]. */
fun countDownFlow(
    countDownSeconds: Int,
    onCountDown: (Int) -> Unit,
    doAfterFinish: () -> Unit,
    scope: CoroutineScope,
): CoroutineJob = CoroutineLauncher.launch(scope, AppDispatchers.Main) {
    flow {
        for (left in countDownSeconds downTo 1) {
            emit(left)
            delay(1000L)
        }
    }.onCompletion { if (it == null) doAfterFinish() }.collect { onCountDown(it) }
}
