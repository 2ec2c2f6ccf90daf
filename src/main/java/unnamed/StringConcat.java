/*
 * Joins strings and numbers with Java's + operator or a StringBuilder. A null string becomes the
 * text "null" in both cases.
 */
package unnamed;

/** String concatenations; hidden pieces are passed on as given. */
public final class StringConcat {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /**
     * The number is added in decimal with no separator: "id" and 7 give "id7".
     */
    public static String concatWithInt(String text, int number) {
        return text + number;
    }

    public static String concatWithLong(String text, long number) {
        return text + number;
    }

    /**
     * + works left to right, and the first operand is a String, so the ints are added as text, not
     * summed: "a", 1, "b", 2 gives "a1b2".
     */
    public static String concatIntsAndStrings(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    public static StringBuilder newBuilderWith(String start) {
        return new StringBuilder(start);
    }

    /**
     * Returns the builder unfinished so the caller can keep appending.
     */
    public static StringBuilder builderWithLong(String text, long number, String suffix) {
        return new StringBuilder(text).append(number).append(suffix);
    }

    public static String appendIntAndSuffix(StringBuilder sb, int number, String suffix) {
        return sb.append(number).append(suffix).toString();
    }

    /**
     * The Object arguments go through String.valueOf, so a null object is written as "null".
     */
    public static String appendAll(StringBuilder sb, Object a, String b, Object c) {
        return sb.append(a).append(b).append(c).toString();
    }

    /**
     * Both pieces go after the builder's current text, hidden first and then suffix.
     */
    public static String appendDecodedThenSuffix(String hidden, StringBuilder sb, String suffix) {
        return sb.append(hidden).append(suffix).toString();
    }

    public static void appendDecodedSuffix(StringBuilder sb, String text, String hidden) {
        sb.append(text).append(hidden);
    }

    public static String appendDecodedSuffixTwo(StringBuilder sb, String text, String hidden) {
        return sb.append(text).append(hidden).toString();
    }
}
