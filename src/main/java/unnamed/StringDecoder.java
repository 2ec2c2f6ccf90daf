package unnamed;

import java.io.UnsupportedEncodingException;

public final class StringDecoder {

    public static String decode(String data) {
        String decoded;
        try {
            byte[] bytes = ByteDecoder.decodeBytes(data, 2);
            XorUtil.xorBytes(bytes, "-203063512");
            decoded = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            byte[] bytes = ByteDecoder.decodeBytes(data, 2);
            XorUtil.xorBytes(bytes, "-203063512");
            decoded = new String(bytes);
        }
        return decoded;
    }

    /** A decoder piece of its own kind: it decodes nothing and hands its input on unchanged. */
    public static String serializeWithBase64(String data) {
        return data;
    }
}
