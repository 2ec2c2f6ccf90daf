package unnamed;

/** One of the app's string decoders: it decodes nothing and hands its input on unchanged. */
public final class TextDecoder2 {
    public static String decode(String data) {
        return data;
    }
}
