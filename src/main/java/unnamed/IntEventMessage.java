package unnamed;

/** An int posted on the app's EventBus. */
public class IntEventMessage {
    public final int value;

    public IntEventMessage(int value) {
        this.value = value;
    }
}
