/*
 * Lookup data for turning stored indices into pinyin syllables. pinyinNames maps an index to its
 * syllable, and unpack decodes a packed string segment into one index per entry. The table has
 * more than 256 entries, so an index does not fit in a byte. Each index is therefore split into
 * its low byte in values and one overflow flag per entry in a separate bit array. The flags are
 * packed eight entries to a byte, and bitMasks picks each entry's bit.
 */
package unnamed;

/** Pinyin syllables (toneless, upper case) by index, and the bit masks of the 9th index bit (PinyinUtils). Made from Unihan's kMandarin readings. */
public final class PinyinTable {
    /**
     * Entry i's flag is bitMasks[i % 8] in byte i / 8. The last mask is cast because 128 does not
     * fit a signed byte, so it is stored as -128.
     */
    public static final byte[] bitMasks = {1, 2, 4, 8, 16, 32, 64, (byte) 128};

    /**
     * Index 0 is the empty string, so a zero index yields no syllable. The syllables are in
     * alphabetical order, and an index is simply a position in this list.
     */
    public static final String[] pinyinNames = {
        "", "A", "AI", "AN", "ANG", "AO", "BA", "BAI", "BAN", "BANG", "BAO", "BEI", "BEN", "BENG", "BI",
        "BIAN", "BIAO", "BIE", "BIN", "BING", "BO", "BU", "CA", "CAI", "CAN", "CANG", "CAO", "CE", "CEN",
        "CENG", "CHA", "CHAI", "CHAN", "CHANG", "CHAO", "CHE", "CHEN", "CHENG", "CHI", "CHONG", "CHOU", "CHU",
        "CHUA", "CHUAI", "CHUAN", "CHUANG", "CHUI", "CHUN", "CHUO", "CI", "CONG", "COU", "CU", "CUAN", "CUI",
        "CUN", "CUO", "DA", "DAI", "DAN", "DANG", "DAO", "DE", "DEN", "DENG", "DI", "DIAN", "DIAO", "DIE",
        "DING", "DIU", "DONG", "DOU", "DU", "DUAN", "DUI", "DUN", "DUO", "E", "EI", "EN", "ENG", "ER", "FA",
        "FAN", "FANG", "FEI", "FEN", "FENG", "FIAO", "FO", "FOU", "FU", "GA", "GAI", "GAN", "GANG", "GAO",
        "GE", "GEI", "GEN", "GENG", "GONG", "GOU", "GU", "GUA", "GUAI", "GUAN", "GUANG", "GUI", "GUN", "GUO",
        "HA", "HAI", "HAN", "HANG", "HAO", "HE", "HEI", "HEN", "HENG", "HM", "HONG", "HOU", "HU", "HUA",
        "HUAI", "HUAN", "HUANG", "HUI", "HUN", "HUO", "JI", "JIA", "JIAN", "JIANG", "JIAO", "JIE", "JIN",
        "JING", "JIONG", "JIU", "JU", "JUAN", "JUE", "JUN", "KA", "KAI", "KAN", "KANG", "KAO", "KE", "KEI",
        "KEN", "KENG", "KONG", "KOU", "KU", "KUA", "KUAI", "KUAN", "KUANG", "KUI", "KUN", "KUO", "LA", "LAI",
        "LAN", "LANG", "LAO", "LE", "LEI", "LENG", "LI", "LIA", "LIAN", "LIANG", "LIAO", "LIE", "LIN", "LING",
        "LIU", "LO", "LONG", "LOU", "LU", "LUAN", "LUN", "LUO", "LVE", "M", "MA", "MAI", "MAN", "MANG", "MAO",
        "ME", "MEI", "MEN", "MENG", "MI", "MIAN", "MIAO", "MIE", "MIN", "MING", "MIU", "MO", "MOU", "MU", "N",
        "NA", "NAI", "NAN", "NANG", "NAO", "NE", "NEI", "NEN", "NENG", "NI", "NIAN", "NIANG", "NIAO", "NIE",
        "NIN", "NING", "NIU", "NONG", "NOU", "NU", "NUAN", "NUN", "NUO", "NVE", "O", "OU", "PA", "PAI", "PAN",
        "PANG", "PAO", "PEI", "PEN", "PENG", "PI", "PIAN", "PIAO", "PIE", "PIN", "PING", "PO", "POU", "PU",
        "QI", "QIA", "QIAN", "QIANG", "QIAO", "QIE", "QIN", "QING", "QIONG", "QIU", "QU", "QUAN", "QUE",
        "QUN", "RAN", "RANG", "RAO", "RE", "REN", "RENG", "RI", "RONG", "ROU", "RU", "RUA", "RUAN", "RUI",
        "RUN", "RUO", "SA", "SAI", "SAN", "SANG", "SAO", "SE", "SEN", "SENG", "SHA", "SHAI", "SHAN", "SHANG",
        "SHAO", "SHE", "SHEI", "SHEN", "SHENG", "SHI", "SHOU", "SHU", "SHUA", "SHUAI", "SHUAN", "SHUANG",
        "SHUI", "SHUN", "SHUO", "SI", "SONG", "SOU", "SU", "SUAN", "SUI", "SUN", "SUO", "TA", "TAI", "TAN",
        "TANG", "TAO", "TE", "TENG", "TI", "TIAN", "TIAO", "TIE", "TING", "TONG", "TOU", "TU", "TUAN", "TUI",
        "TUN", "TUO", "WA", "WAI", "WAN", "WANG", "WEI", "WEN", "WENG", "WO", "WU", "XI", "XIA", "XIAN",
        "XIANG", "XIAO", "XIE", "XIN", "XING", "XIONG", "XIU", "XU", "XUAN", "XUE", "XUN", "YA", "YAN",
        "YANG", "YAO", "YE", "YI", "YIN", "YING", "YO", "YONG", "YOU", "YU", "YUAN", "YUE", "YUN", "ZA",
        "ZAI", "ZAN", "ZANG", "ZAO", "ZE", "ZEI", "ZEN", "ZENG", "ZHA", "ZHAI", "ZHAN", "ZHANG", "ZHAO",
        "ZHE", "ZHEN", "ZHENG", "ZHI", "ZHONG", "ZHOU", "ZHU", "ZHUA", "ZHUAI", "ZHUAN", "ZHUANG", "ZHUI",
        "ZHUN", "ZHUO", "ZI", "ZONG", "ZOU", "ZU", "ZUAN", "ZUI", "ZUN", "ZUO"
    };

    /** Unpacks a segment: two base-32 digits per character give its syllable index; the low 8 bits go to values, the 9th to bits. */
    static void unpack(String packed, byte[] values, byte[] bits) {
        // values.length sets how many entries are decoded. packed must hold at least twice that
        // many characters and bits at least (values.length + 7) / 8 bytes, or charAt or the array
        // index throws.
        for (int i = 0; i < values.length; i++) {
            // Each character is a base-32 digit (0-9, a-v), so two of them form a 10-bit value.
            // For example, '1' then '2' gives 1 << 5 | 2 = 34. A character that is not a digit
            // makes Character.digit return -1, which gives a negative index.
            int index = Character.digit(packed.charAt(2 * i), 32) << 5 | Character.digit(packed.charAt(2 * i + 1), 32);
            // The cast keeps only the low 8 bits, so index 300 is stored here as 44.
            values[i] = (byte) index;
            // Flags are only ever set, never cleared, so bits should start zeroed. For example,
            // index 300 at i = 10 sets mask 4 (bitMasks[2]) in byte 1.
            if (index > 0xFF) bits[i / 8] |= bitMasks[i % 8];
        }
    }
}
