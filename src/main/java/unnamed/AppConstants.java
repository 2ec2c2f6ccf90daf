package unnamed;

/**
 * One shared string constant, read as AppConstants.CONSTANT.
 */
public final class AppConstants {
    public static final String CONSTANT = "gzip_body";
}
