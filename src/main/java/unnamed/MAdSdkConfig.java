/*
 * decode returns its input string unchanged, with no transformation.
 */
package unnamed;

public final class MAdSdkConfig {
    public static String decode(String data) {
        return data;
    }
}
