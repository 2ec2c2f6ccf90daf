package unnamed;

/**
 * Callback that receives a result.
 */
public interface ResultCallback5<T> {
    void onResult(T result);
}
