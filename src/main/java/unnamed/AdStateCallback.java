package unnamed;

/** Told when the app's foreground state changes (true: in front). */
public interface AdStateCallback {
    void onStateChanged(boolean newState);
}
