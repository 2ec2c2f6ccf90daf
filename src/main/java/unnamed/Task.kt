package unnamed

/** A task that a task queue runs in turn. */
abstract class Task<T> : Runnable
