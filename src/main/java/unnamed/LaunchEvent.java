package unnamed;

/** Posted when the app comes to the foreground (1) or goes to the background (2). */
public class LaunchEvent {
    public final int type;

    public LaunchEvent(int type) {
        this.type = type;
    }
}
