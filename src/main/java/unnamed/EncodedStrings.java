package unnamed;

/** Hidden strings: nothing is decoded here. */
public final class EncodedStrings {
    public static void process(String... encoded) {
    }
}
