package unnamed

import java.util.concurrent.Executors

/** Runs small jobs (database writes) off the main thread, one after another. */
object BBAppHelper {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(task: Runnable) = executor.execute(task)
}
