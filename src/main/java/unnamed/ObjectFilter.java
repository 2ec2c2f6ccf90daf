/*
 * Single-method predicate over any object, with null allowed as input.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ObjectFilter {

  boolean test(@Nullable Object object);
}
