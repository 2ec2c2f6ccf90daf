package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResultSink<E> {
    public @NotNull Object getTag();

    void accept(E e);

    @Nullable
    public Marker createRequest(E e, @Nullable LinkedNode.Listener2 listener);
}
