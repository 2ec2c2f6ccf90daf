/*
 * Static helpers for building text. Start a builder, then append value-and-label pairs. The void
 * methods leave the builder open for more appends; the String-returning ones add the last piece
 * and call toString.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Builders for toString() texts: a value, then the label that follows it. */
public final class StringBuilderUtils {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder fromString(String start) {
        return new StringBuilder(start);
    }

    /**
     * The int is written in decimal, so fromInt(5) starts the builder as "5".
     */
    public static StringBuilder fromInt(int start) {
        return new StringBuilder().append(start);
    }

    public static void appendInt(StringBuilder sb, int value, String label) {
        sb.append(value).append(label);
    }

    public static void appendString(StringBuilder sb, String value, String label) {
        sb.append(value).append(label);
    }

    /**
     * Behaves exactly like appendToString: the value, then the suffix, then the finished text.
     */
    public static String appendAndBuild(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendToString(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** Appends the next number of the counter: thread names "prefix-1", "prefix-2" ... */
    public static String appendCounter(AtomicInteger counter, StringBuilder sb) {
        // getAndIncrement reads and steps the counter atomically, so threads sharing one counter
        // never get the same number.
        return sb.append(counter.getAndIncrement()).toString();
    }

    public static void appendBoolean(StringBuilder sb, boolean value, String label) {
        sb.append(value).append(label);
    }

    /**
     * The end is appended as a char, not as a number: a builder "flag=" with true and '}' gives
     * "flag=true}".
     */
    public static String finishWithBoolean(StringBuilder sb, boolean value, char end) {
        return sb.append(value).append(end).toString();
    }
}
