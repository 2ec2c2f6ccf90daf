package unnamed;

/** The app's default image display options. */
public final class ImageOptions {
    public static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().build();

    private ImageOptions() {
    }
}
