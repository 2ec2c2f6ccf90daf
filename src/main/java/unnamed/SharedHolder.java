package unnamed;

public final class SharedHolder implements Releasable{
    public static final SharedHolder INSTANCE = new SharedHolder();
}
