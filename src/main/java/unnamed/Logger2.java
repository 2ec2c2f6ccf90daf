/*
 * Gates log calls by a level threshold held in one shared TierLevel; each entry point checks a
 * fixed level from 3 to 6 and returns early when it is not reached.
 */
package unnamed;

public final class Logger2 {
    public static TierLevel logger;

    static {
        StringDecoder.decode("");
        logger = new TierLevel();
    }

    /**
     * When an instance is given, prefixes the message with its class name and the name of the
     * method two frames up the stack: frame 0 is this method, frame 1 the logging method, frame 2
     * its caller. Any exception leaves the partly built string.
     */
    public static final String buildMessage(String msg, Object inst) {
        String ret = StringDecoder.decode("");
        try {
            if(inst != null) {
                ret += inst.getClass().getName();
                ret += StringDecoder.decode("");
                ret += new Exception().getStackTrace()[2].getMethodName();
                ret += StringDecoder.decode("");
            }
            ret += msg;
        } catch(Exception exc) {
        }
        return ret;
    }

    public static final void logDebug(String tag, String msg) {
        if(!logger.isAtLeast(3)) return;
        buildMessage(tag, null);
    }

    public static final void logInfo(String tag, String msg, Object inst) {
        if(!logger.isAtLeast(4)) return;
        buildMessage(tag, inst);
    }

    public static final void w(String tag, String msg) {
        if(!logger.isAtLeast(5)) return;
        buildMessage(tag, null);
    }

    public static final void logError(String tag, String msg, Throwable exc) {
        if(!logger.isAtLeast(6)) return;
        buildMessage(tag, null);
    }
}
