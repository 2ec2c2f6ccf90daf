/*
 * A static counter: tryConsume lowers remaining by one only while it is above zero, and always
 * returns 0.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TokenCounter {
    public static float tryConsume(String tag) {
        if (remaining > 0) remaining--;

        return 0;
    }
    /** Remaining slots. */
    public static int remaining;
}
