package unnamed;

/** The permission requests of this run of the app. */
public final class PermissionSession {
    public static final PermissionSession INSTANCE = new PermissionSession();
    /** Set once the permission list has been asked for. */
    public boolean requested;
}
