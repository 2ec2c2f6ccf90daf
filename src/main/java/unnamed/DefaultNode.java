/*
 * Final concrete subclass of BaseNode that adds no members of its own.
 */
package unnamed;

public final class DefaultNode extends BaseNode {
}
