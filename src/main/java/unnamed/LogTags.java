/*
 * Holds a log tag made from the simple class name plus '#', which gives "LogTags#".
 */
package unnamed;

public final class LogTags {

    public static final String TAG_PREFIX = LogTags.class.getSimpleName() + "#";

    public static final String TAG = TAG_PREFIX;
}
