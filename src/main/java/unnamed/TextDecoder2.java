package unnamed;

/** One of the app's string decoders (PLAN "Hidden strings"): it decodes nothing and hands its input on unchanged. */
public final class TextDecoder2 {
    public static String OooOo0o(String data) {
        return data;
    }
}
