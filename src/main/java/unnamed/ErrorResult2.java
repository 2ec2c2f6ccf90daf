/*
 * Holds a Throwable together with two associated objects; the EventBus constructor argument is not
 * stored.
 */
package unnamed;

public final class ErrorResult2 {
    public final Throwable error;
    public final Object first;
    public final Object second;

    public ErrorResult2(EventBus eventBus, Throwable error, Object first, Object second) {
        this.error = error;
        this.first = first;
        this.second = second;
    }
}
