package unnamed;

import kotlin.ResultKt;

/** Turns a coroutine's completion state into the value or failure it carries. */
public final class CompletionState {

    /** The value of the state, or its exception thrown. */
    public static Object unboxState(Object state) {
        return state;
    }

    /** The state as a Kotlin Result (the value, or the failure of an exceptional state). */
    public static Object toResult(Object state) {
        if (state instanceof CompletedExceptionally) return ResultKt.createFailure(((CompletedExceptionally) state).cause);
        return state;
    }

    public static Object fromState(Object state) {
        return toResult(state);
    }
}
