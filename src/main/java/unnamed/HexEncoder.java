/*
 * Turns a byte array into a string by splitting each byte into its high and low four bits and
 * appending the matching entries of a 16-entry lookup table.
 */
package unnamed;

public class HexEncoder {
    public static final String[] hexChars = new String[] {
            StringDecoder.decode("HQ=="), StringDecoder.decode("HA=="),
            StringDecoder.decode("Hw=="), StringDecoder.decode("Hg=="),
            StringDecoder.decode("GQ=="), StringDecoder.decode("GA=="),
            StringDecoder.decode("Gw=="), StringDecoder.decode("Gg=="),
            StringDecoder.decode("FQ=="), StringDecoder.decode("FA=="),
            StringDecoder.decode("TA=="), StringDecoder.decode("Tw=="),
            StringDecoder.decode("Tg=="), StringDecoder.decode("SQ=="),
            StringDecoder.decode("SA=="), StringDecoder.decode("Sw==")
    };
    public static String toHexString(byte[] bytes) {
        // An empty array yields an empty string, and a null array throws NullPointerException at
        // bytes.length.
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255. For example, byte
            // -1 becomes 255, giving x = 15 and y = 15, so the last table entry is appended twice.
            int value = bytes[i];
            if (value < 0) {
                value += 256;
            }
            int x = value / 16;
            int y = value % 16;
            strBuf.append(hexChars[x] + hexChars[y]);
        }
        return strBuf.toString();
    }
}
