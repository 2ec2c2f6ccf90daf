package unnamed;

public final class PlaceholderSubclass extends ih0 {
}
