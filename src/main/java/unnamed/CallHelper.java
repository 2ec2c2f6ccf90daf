/*
 * Static shortcuts for StringBuilder chains and blankj ReflectUtils lookups. A builder from
 * newBuilder, startBuilder or newBuilderWithInt is finished by appendAndBuild or
 * appendPairAndBuild. A ReflectUtils target is stepped one member at a time.
 */
package unnamed;

import com.blankj.utilcode.util.ReflectUtils;

/** Small string-building and reflection steps the ad and web code chains together. */
public final class CallHelper {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder startBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder newBuilderWithInt(int start) {
        return new StringBuilder().append(start);
    }

    /** The builder's text with the suffix appended. */
    public static String appendAndBuild(String suffix, StringBuilder builder) {
        return builder.append(suffix).toString();
    }

    public static String appendPairAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static ReflectUtils reflectField(String name, ReflectUtils target) {
        return target.field(name);
    }

    /**
     * Calls the named method through ReflectUtils and unwraps it with get(), so the caller
     * receives the raw result value rather than another ReflectUtils wrapper.
     */
    public static Object reflectValue(String name, ReflectUtils target) {
        return target.method(name).get();
    }
}
