package unnamed;

/** Takes a result. */
public interface BooleanHolder<T> {
    void onResult(T result);
}
