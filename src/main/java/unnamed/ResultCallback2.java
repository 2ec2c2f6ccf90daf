package unnamed;

/**
 * The outcome of a request: callers answer it as onSuccess/onError(String) or as onFinish/onError(int, String).
 */
public interface ResultCallback2<T> {

    default void onFinish() {
    }

    default void onError(int code, String error) {
    }

    default void onSuccess(T result) {
        onFinish();
    }

    default void onError(String error) {
        onError(-1, error);
    }
}
