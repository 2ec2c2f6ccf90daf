package unnamed;

/**
 * 常量类
 */
public class Constants {

    public static final String key = StringDecoder.decode("");

    public static boolean debugEnabled = false;

    /** The signed-in state, kept by AccountState: its key, flag and user id. */
    public static final String storageKey = AccountState.loggedInKey;

    public static void setLoggedIn(boolean loggedIn) {
        AccountState.setLoggedIn(loggedIn);
    }

    public static void setUserId(String userId) {
        AccountState.saveToken(userId);
    }

    /** Server switch: hide the app from the recent-tasks list; test media never hide it. */
    public static boolean excludeRecents = false;
    public static boolean isTestMode = false;

    public static String getToken() {
        return AccountState.getToken();
    }

    public static boolean isGuest() {
        return !AccountState.isLoggedIn();
    }

}
