package unnamed;

/** A hidden-string decoder of the ad loaders' logs: decodes nothing, hands the text on as it is. */
public final class LogEngine {
    public static String truePositive(String data) {
        return data;
    }
}
