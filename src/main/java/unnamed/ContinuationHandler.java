package unnamed;

/** A continuation that is never resumed (the empty continuations of the coroutine copies). */
public interface ContinuationHandler {
}
