package unnamed;

public interface ListenerBase extends LifecycleListener {

    interface Marker {}
}
