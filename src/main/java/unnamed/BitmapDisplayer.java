package unnamed;

/** Displays a loaded bitmap as it is; ImageDisplayTask sets it on the ImageAware itself. */
public class BitmapDisplayer {
}
