/*
 * Marker interface adding only Error Prone's @Immutable annotation to ImmutableBase.
 */
package unnamed;

import com.google.errorprone.annotations.Immutable;

@Immutable
public interface ImmutableCollection<T> extends ImmutableBase<T> {
}
