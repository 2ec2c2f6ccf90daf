package unnamed;

/** The key the ad source config is decrypted with: a hidden value, not decoded here. */
public final class RsaKeyHolder {
    public static final String PRIVATE_KEY = StringDecoder.decode("");
}
