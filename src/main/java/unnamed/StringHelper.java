/*
 * String helpers: upper-casing, grouping a name by its first letter, and concatenation. The
 * builder methods always append at the end of the builder.
 */
package unnamed;

import java.util.Locale;

public final class StringHelper {
    public static String toUpperCaseAll(String text) {
        // A null gives an empty string. Locale.ROOT keeps the result from depending on the device
        // language; under a Turkish locale, "i" would otherwise become a dotted capital I.
        return text == null ? "" : text.toUpperCase(Locale.ROOT);
    }

    /** The first letter when it is A-Z (after upper-casing), else "#": the index-bar group of a name. */
    public static String firstLetterIfAlpha(String text) {
        if (text == null || text.isEmpty()) return "#";
        // Only the first char counts. "ábc" upper-cases to 'Á', which lies outside A-Z, so it
        // gives "#"; "bob" gives "B".
        char c = Character.toUpperCase(text.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    public static void append(StringBuilder sb, String value, String suffix) {
        sb.append(value).append(suffix);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndBuild(String suffix, StringBuilder sb) {
        return sb.append(suffix).toString();
    }

    /**
     * Despite its name, prefix is appended after the builder's text, followed by suffix.
     */
    public static String concat(String prefix, StringBuilder sb, String suffix) {
        return sb.append(prefix).append(suffix).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
