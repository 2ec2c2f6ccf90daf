/*
 * Maps a character to a pinyin name. Its offset from 19968 becomes a 9-bit index, read from one of
 * three 7000-entry segment tables, and that index is looked up in PinyinTable.pinyinNames.
 */
package unnamed;

public final class PinyinUtils {
    /**
     * The low 8 bits come from table[i] and bit 8 from index[i/8] under PinyinTable.bitMasks[i%8];
     * i = 10 reads table[10] and mask 2 of index[1], giving a value from 0 to 511.
     */
    public static short lookupBit(byte[] index ,byte[] table, int i ) {
        int l = i / 8;
        int o = i % 8;
        short r = (short) (table[i] & 0xFF);
        if ((index[l] & PinyinTable.bitMasks[o]) != 0) {
            r = (short) (r | 0x0100);
        }
        return r;
    }

    /**
     * Callers must pass a character at or above 19968, since smaller ones give a negative offset
     * into the third segment; offset 7005 reads PinyinSegment2 at position 5.
     */
    public static int getPinyinIndex(char c) {
        int i = (int) c - 19968;
        if (0 <= i && i < 7000) {
            return lookupBit(PinyinSegment1.bits, PinyinSegment1.values, i);
        }
        if (7000 <= i && i < 14000) {
            return lookupBit(PinyinSegment2.bits, PinyinSegment2.values, i - 7000);
        }
        return lookupBit(PinyinSegment3.bits, PinyinSegment3.values, i - 14000);
    }

    public static String toPinyin(char c) {
        if (isChinese(c)) {
            if (c == '〇') {
                return "LING";
            }
            return PinyinTable.pinyinNames[getPinyinIndex(c)];
        } else {
            return String.valueOf(c);
        }
    }

    /**
     * The range test runs first, so getPinyinIndex is reached only for 19968 to 40869; index 0
     * counts as not Chinese, and '〇' is accepted separately because it lies below that range.
     */
    public static boolean isChinese(char c) {
        return (c >= 19968 && c <= 40869 && getPinyinIndex(c) > 0) || '〇' == c;
    }
}
