package unnamed;

/**
 * Single-method callback that receives one boolean outcome.
 */
public interface BooleanCallback2 {
    void onResult(boolean value);
}
