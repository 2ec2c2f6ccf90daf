package unnamed;

/** A continuation that takes nothing back (the stubs of the coroutine copies). */
public interface ContinuationCallback<T> {
}
