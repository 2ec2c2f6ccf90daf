package unnamed;

/** Told when a request failed, with the error code and message. */
public interface ErrorListener {
    void onError(int errorCode, String errorMsg);
}
