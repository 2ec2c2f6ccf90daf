package unnamed;

/** Names of the app's own processes that skip module start-up. */
public final class PermissionConstants {
    public static final String[] permissionNames = {};
}
