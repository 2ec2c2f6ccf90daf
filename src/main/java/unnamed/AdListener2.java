package unnamed;

/** A plain ad callback: failed, clicked, closed. */
public interface AdListener2 {
    void onError(String errorCode);

    void onAdClick();

    void onClose();
}
