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
}
