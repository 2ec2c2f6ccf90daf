/*
 * Exposes a constant begin$ flag, set once from begin$(), which always returns true.
 */
package unnamed;

public interface StartupGate2 extends AdLoaderSource {

    boolean begin$ = StartupGate2.begin$();

    /**
     * 能否开启广告加载
     */
    static boolean begin$() {
        StringDecoder.decode("");
        return true;
    }

}
