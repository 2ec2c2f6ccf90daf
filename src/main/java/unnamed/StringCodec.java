/*
 * Returns its input unchanged; a null comes back as null.
 */
package unnamed;

public final class StringCodec {
    public static String decode(String data) {
        return data;
    }
}
