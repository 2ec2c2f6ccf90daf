/*
 * Delivers a success flag together with a message string.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(boolean suc, String errorMsg);
}
