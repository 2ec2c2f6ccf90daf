/*
 * A plain java.util.concurrent.Future under its own name, adding no members.
 */
package unnamed;

public interface CancellableFuture<V> extends java.util.concurrent.Future<V> {
}
