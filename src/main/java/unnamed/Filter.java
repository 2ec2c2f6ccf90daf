package unnamed;

public abstract class Filter<F> {

    public abstract boolean test(F o);
}
