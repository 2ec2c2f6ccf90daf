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

}
