package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset LineReader reads journal lines in. */
public final class IoCharsets {
    public static final Charset DEFAULT = StandardCharsets.US_ASCII;

    private IoCharsets() {
    }
}
