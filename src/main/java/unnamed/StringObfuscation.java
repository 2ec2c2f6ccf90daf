/*
 * Returns its input unchanged; a null comes back as null.
 */
package unnamed;

public final class StringObfuscation {
    public static String deobfuscate(String data) {
        return data;
    }
}
