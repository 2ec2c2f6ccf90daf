/*
 * decode returns its argument unchanged, null included.
 */
package unnamed;

public final class UnmodName {
    public static String decode(String data) {
        return data;
    }
}
