package unnamed;

import android.graphics.Path;

import java.util.List;

/**
 * Content that draws a path. The contents before and after it in its group are handed on once built
 * (collectPaths, setContents and NamedNode.attachNodes are that one step under the names its implementers use).
 */
public interface KeyPathElement {
    Path getPath();

    default void collectPaths(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
        setContents(contentsBefore, contentsAfter);
    }

    default void setContents(List<NamedNode> contentsBefore, List<NamedNode> contentsAfter) {
        if (this instanceof NamedNode) ((NamedNode) this).attachNodes(contentsBefore, contentsAfter);
    }
}
