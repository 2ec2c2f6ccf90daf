/*
 * Null-skipping list copies, null-aware equality, a main-looper test, and an image-size check. The
 * size check accepts positive dimensions or the SIZE_ORIGINAL marker.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Small collection and thread checks (snapshots to iterate while the source changes). */
public final class CollectionUtil {
    /** Stands for the original size of an image. */
    private static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

    public static <T> List<T> copyOf(Collection<T> other) {
        List<T> result = new ArrayList<>(other.size());
        // Null elements are dropped, so the copy can be shorter than the source's size.
        for (T item : other) if (item != null) result.add(item);
        return result;
    }

    public static <T> List<T> snapshot(Collection<T> other) {
        return copyOf(other);
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }

    public static boolean isValidDimension(int width, int height) {
        return isValid(width) && isValid(height);
    }

    private static boolean isValid(int size) {
        // Integer.MIN_VALUE passes as the original-size marker, while 0 and other negatives fail.
        // For example, (100, SIZE_ORIGINAL) is valid but (100, 0) is not.
        return size > 0 || size == SIZE_ORIGINAL;
    }
}
