/*
 * The constant begin$ is fixed at true when the interface is initialized.
 */
package unnamed;

public interface StartupGate extends AdCacheStore {
    boolean begin$ = begin$();

    static boolean begin$() {
        StringDecoder.decode("");
        return true;
    }
}
