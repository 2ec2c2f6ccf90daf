package unnamed;

/** A named sentinel value; only its identity and name matter. */
public final class JobHandle {
    public final String symbol;

    public JobHandle(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return '<' + symbol + '>';
    }
}
