package unnamed;

/** A hidden-string decoder of the app's: decodes nothing, hands the text on as it is. */
public final class TextZip {
    public static String decode(String data) {
        return data;
    }
}
