package unnamed;

public final class XorUtil {
    public static byte[] xorBytes(byte[] data, String key) {
        byte[] result = data;
        int dataLen = data.length;
        int keyLen = key.length();
        int keyIndex = 0;

        for(int i = 0; i < dataLen; ++i) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }

            result[i] = (byte)(result[i] ^ key.charAt(keyIndex));
            ++keyIndex;
        }

        return result;
    }
}
