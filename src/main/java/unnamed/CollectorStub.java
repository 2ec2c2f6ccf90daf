/*
 * Final, empty implementation of ValueCollector that declares no members of its own.
 */
package unnamed;

public final class CollectorStub implements ValueCollector {
}
