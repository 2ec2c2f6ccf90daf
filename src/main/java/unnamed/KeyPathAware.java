package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.List;

/**
 * Interface to implement on item that can be searched by keypath.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface KeyPathAware {
    <T> void setValueCallback(T property, @Nullable ValueCallback2<T> callback);

    void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath);
}
