package unnamed;

/** A source of time readings, in the unit its implementation gives. */
public abstract class TimeProvider {
    public abstract long now();
}
