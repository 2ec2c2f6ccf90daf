package unnamed;

import java.nio.charset.StandardCharsets;

/** The byte step of StringDecoder: decodes nothing, hands the text on as its bytes. */
public final class ByteDecoder {

    public static byte[] decodeBytes(String data, int flags) {
        return data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
    }
}
