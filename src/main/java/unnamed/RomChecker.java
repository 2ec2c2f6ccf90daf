/*
 * Contract for a check that returns true or false for a given Context.
 */
package unnamed;

import android.content.Context;

public interface RomChecker {
    boolean check(Context context);
}
