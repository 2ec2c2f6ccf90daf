/*
 * Generic marker interface with no members; T only tags implementing types.
 */
package unnamed;

public interface TypedMarker<T> {}
