package unnamed;

/** Handles the tracking events of an ad set up through AdConfig. */
public interface TrackEventHandler {
}
