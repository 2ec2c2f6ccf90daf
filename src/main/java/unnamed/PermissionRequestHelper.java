package unnamed;

/** Requests runtime permissions; its Holder is handed to the interceptor that reports the result. */
public final class PermissionRequestHelper {
    private PermissionRequestHelper() {
    }

    public static final class Holder {
    }
}
