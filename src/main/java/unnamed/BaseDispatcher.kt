package unnamed

/** The coroutine dispatcher under its short name. */
typealias BaseDispatcher = kotlinx.coroutines.CoroutineDispatcher
