/*
 * Combines the paths of the shape contents that precede it into one path, according to a merge
 * mode. processTokens runs first and moves the preceding path elements out of the shared list into
 * children. getPath then either appends all child paths, or builds one path from the first child
 * and one from the rest and combines them with Path.op. All three Path fields are reused across
 * calls, so a returned path is overwritten by the next getPath.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Path.Op;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Path.op needs API 19, hence the target annotation on the class and on opPaths.
 */
@TargetApi(19)
public class MergePathsContent implements KeyPathElement, TokenListProcessor {

    public final MergePaths mergePaths;
    public final Path firstPath = new Path();
    public final Path restPath = new Path();
    public final Path resultPath = new Path();
    public final List<KeyPathElement> children = new ArrayList<>();

    public MergePathsContent(MergePaths mergePaths) {
        this.mergePaths = mergePaths;
    }

    /**
     * Children from the last down to index 1 go into restPath and child 0 into firstPath, then the
     * result is firstPath op restPath. With children A, B, C and REVERSE_DIFFERENCE, the result is
     * B and C together minus A. At least one child is required, since get(0) is called.
     */
    @TargetApi(19)
    public final void opPaths(Op op) {
        restPath.reset();
        firstPath.reset();
        for (int i = children.size() - 1; i >= 1; i--) {
            KeyPathElement content = children.get(i);
            if (content instanceof ContentGroup) {
                ContentGroup group = (ContentGroup) content;
                List<KeyPathElement> pathList = group.getContents();
                for (int j = pathList.size() - 1; j >= 0; j--) {
                    Path path = pathList.get(j).getPath();
                    Matrix matrix;
                    if (group.transform != null) {
                        matrix = group.transform.getMatrix();
                    } else {
                        // With no transform, the group's reusable identity matrix is reset, so the
                        // path is left unchanged.
                        group.identityMatrix.reset();
                        matrix = group.identityMatrix;
                    }
                    // Path.transform with one argument changes this Path object itself, not a
                    // copy.
                    path.transform(matrix);
                    restPath.addPath(path);
                }
            } else {
                restPath.addPath(content.getPath());
            }
        }

        final KeyPathElement firstContent = children.get(0);
        if (firstContent instanceof ContentGroup) {
            final ContentGroup group = (ContentGroup) firstContent;
            final List<KeyPathElement> paths = group.getContents();
            for (int j = 0; j < paths.size(); j++) {
                final Path path = paths.get(j).getPath();
                final Matrix matrix;
                if (group.transform != null) {
                    matrix = group.transform.getMatrix();
                } else {
                    group.identityMatrix.reset();
                    matrix = group.identityMatrix;
                }
                path.transform(matrix);
                firstPath.addPath(path);
            }
        } else {
            // A plain first child is copied in with set rather than added.
            firstPath.set(firstContent.getPath());
        }
        resultPath.op(firstPath, restPath, op);
    }

    @Override
    public Path getPath() {
        // Reset first, so a hidden merge returns an empty path and every mode starts from empty.
        resultPath.reset();
        if (mergePaths.isHidden()) {
            return resultPath;
        }
        // The mode's ordinal selects how the child paths are combined
        switch (mergePaths.getMode().ordinal()) {
            // Ordinal 0 concatenates the child paths with no boolean operation; 1 to 4 map to
            // union, reverse difference, intersect and xor, and any other ordinal leaves the path
            // empty.
            case 0:
                for (int i = 0; i < children.size(); i++) {
                    resultPath.addPath(children.get(i).getPath());
                }
                break;
            case 1:
                opPaths(Op.UNION);
                break;
            case 2:
                opPaths(Op.REVERSE_DIFFERENCE);
                break;
            case 3:
                opPaths(Op.INTERSECT);
                break;
            case 4:
                opPaths(Op.XOR);
                break;
        }
        return resultPath;
    }

    @Override
    public void collectPaths(List<NamedNode> queue, List<NamedNode> current) {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).collectPaths(queue, current);
        }
    }

    @Override
    public void processTokens(ListIterator<NamedNode> iterator) {
        while (iterator.hasPrevious() && iterator.previous() != this) {
            // Rewind to this content's position
        }

        while (iterator.hasPrevious()) {
            NamedNode previous = iterator.previous();
            if (previous instanceof KeyPathElement) {
                children.add((KeyPathElement) previous);
                iterator.remove();
            }
        }
    }
}
