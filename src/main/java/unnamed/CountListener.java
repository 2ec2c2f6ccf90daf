package unnamed;

/** A counter listener told the new count. */
public interface CountListener extends CounterInterface.Listener {
    void onCount(String count);
}
