/*
 * Empty abstract base type, marked as translatable to GWT through Guava's annotation.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class AbstractBase {
}
