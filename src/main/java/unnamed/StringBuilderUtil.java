/*
 * Small StringBuilder helpers. appendTo adds its first argument after the builder's text, not
 * before it, and then returns the whole string.
 */
package unnamed;

public final class StringBuilderUtil {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static void appendAll(StringBuilder sb, Object value, String suffix) {
        sb.append(value).append(suffix);
    }

    public static String appendTo(String prefix, StringBuilder sb) {
        return sb.append(prefix).toString();
    }
}
