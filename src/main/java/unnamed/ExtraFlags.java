package unnamed;

/** Extra start-up flags of the debug build's tools; none are set. */
public final class ExtraFlags {
    public static int flags;
}
