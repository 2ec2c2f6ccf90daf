package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.List;

/** A piece of a shape group that key paths can reach and value callbacks can change. */
public interface ContentGroupNode {
    String getName();

    default void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPathStatic(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    /** Lets a callback give the value of a property (under the names its implementers use). */
    default <T> void addValueCallback(T property, ValueCallback2<T> callback) {
        setValueCallback(property, callback);
    }

    default <T> void setValueCallback(T property, ValueCallback2<T> callback) {
    }

    default void addTrimPaths(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
    }

    default void updateBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    }
}
