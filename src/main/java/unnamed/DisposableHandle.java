package unnamed;

/** A registration or pending action that can be dropped. */
public interface DisposableHandle {
    void dispose();
}
