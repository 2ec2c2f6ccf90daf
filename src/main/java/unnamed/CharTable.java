package unnamed;

/** The hex digits, used to write digests as text. */
public final class CharTable {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private CharTable() {
    }
}
