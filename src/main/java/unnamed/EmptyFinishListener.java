/*
 * Shared stateless OnFinishListener whose onFinish does nothing, for callers that need no finish
 * callback.
 */
package unnamed;

public final class EmptyFinishListener implements FlashController2.OnFinishListener {

    public static final EmptyFinishListener INSTANCE = new EmptyFinishListener();

    @Override
    public final void onFinish() {
    }
}
