package unnamed;

/** Posted on the event bus when a request failed; the code says which. */
public class ErrorEvent {
    public final int code;

    public ErrorEvent(int code) {
        this.code = code;
    }
}
