/*
 * Computes two class names once, when the class loads. Each is the canonical name of a class found
 * through Class.forName. If the lookup throws, the Throwable becomes a Result failure, and a fixed
 * name replaces that failure.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * Resolves coroutine class names by lookup, falling back to fixed names when the lookup fails.
 */
public final class StackTraceRecoveryKt {
    public static final String baseContinuationClassName;
    public static final String stackTraceRecoveryClassName;

    static {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").getCanonicalName();
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }

        // A failure here means the lookup threw, so the fixed name is used.
        if (result instanceof Result.Failure) {
            result = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }

        baseContinuationClassName = (String) result;

        Object result2;
        try {
            Result.Companion companion = Result.Companion;
            // Looks up the class named by this string; its canonical name wins over the fixed name
            // below.
            result2 = Class.forName("dj2").getCanonicalName();
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result2 = ResultKt.createFailure(e);
        }

        if (result2 instanceof Result.Failure) {
            result2 = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        }

        stackTraceRecoveryClassName = (String) result2;
    }
}
