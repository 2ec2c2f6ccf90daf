package unnamed;

public interface ContinuationMarker extends SuspendCollectable {
}
