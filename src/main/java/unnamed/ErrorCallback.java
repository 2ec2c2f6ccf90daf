package unnamed;

/** Told when a server call failed. */
public interface ErrorCallback {
    void onError(ErrorResult error);
}
