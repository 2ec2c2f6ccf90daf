package unnamed;

/** The app build's flags: this is a release build. */
public final class BuildFlags {
    public static boolean debug = false;
}
