package unnamed;

/**
 * Callback that receives a {@link ConfigBean}.
 */
public interface ResultListener {
    /**
     * Called with the result.
     *
     * @param bean - The result
     */
    void onEvent(ConfigBean bean);
}
