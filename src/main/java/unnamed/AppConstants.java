package unnamed;

public final class AppConstants {
    public static final String CONSTANT = StringDecoder.decode("");
}
