package unnamed;

/** The key the ad source config is decrypted with: the ad server's, a setting that nothing here sets. */
public final class RsaKeyHolder {
    public static final String PRIVATE_KEY = System.getProperty("ad.config.private.key", "");
}
