/*
 * Single-method test applied to an Android Context, returning a boolean.
 */
package unnamed;

import android.content.Context;

public interface ContextPredicate {
    boolean test(Context context);
}
