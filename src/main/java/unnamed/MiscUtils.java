/*
 * Stateless numeric and geometry helpers, plus a key-path matching step shared by nodes that
 * expose a name.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.FloatRange;

import java.util.List;

/**
 * Convenience functions
 */
public class MiscUtils {


    public static PointF reusablePoint = new PointF();

    /**
     * If min exceeds max, the result is always min, because the outer max wins.
     */
    public static float clampFloat(float aFloat, float min, float max) {
        return Math.max(min, Math.min(max, aFloat));
    }

    /**
     * Both arguments are truncated to int first and the result takes y's sign. For x=-7, y=3:
     * quotient -2, remainder -1, the signs differ so floorQuotient is -3, and the result is 2. A y
     * smaller than 1 in magnitude truncates to 0 and throws ArithmeticException.
     */
    public static int floorMod(float x, float y) {
        int signFlag = ((int) x ^ (int) y) >= 0 ? 1 : 0;
        int quotient = (int) x / (int) y;
        int mod = ((int) x % (int) y);
        int floorQuotient = (mod == 0 || signFlag != 0) ? quotient : quotient - 1;
        return (int) x - ((int) y * floorQuotient);
    }

    public static int clampInt(int in, int min, int max) {
        return Math.max(min, Math.min(max, in));
    }

    public static PointF addPoints(PointF a, PointF b) {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    public static void resolveKeyPathStatic(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath, ContentGroupNode contentGroupNode) {
        if (keyPath.matches(contentGroupNode.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(contentGroupNode.getName()).resolve(contentGroupNode));
        }
    }


    public static float lerp(float a, float b, @FloatRange(from = 0, to = 1) float percentage) {
        return StringUtils2.scaleAndOffset(b, a, percentage, a);
    }
}
