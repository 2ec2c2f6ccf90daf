package unnamed;

public final class EmptyContinuationB2 implements ge2 {
}
