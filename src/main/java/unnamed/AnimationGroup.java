/*
 * Groups RollingColumn objects under one RollingMetrics parent and updates them as a unit.
 * sumValues and commitValues refresh each column's width, and updateProgress places every column
 * along its character strip for one animation fraction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public class AnimationGroup {
    public final ArrayList<RollingColumn> items = new ArrayList<>();
    public final RollingMetrics parent;
    public Set<Character> separators;
    public CharIndexTable[] segments;

    public AnimationGroup(RollingMetrics metrics) {
        this.parent = metrics;
    }

    /**
     * Each column's width is refreshed before it is added, so the total reflects current state
     * rather than stale widths.
     */
    public float sumValues() {
        int size = this.items.size();
        float total = 0.0f;
        for (int i = 0; i < size; i++) {
            RollingColumn column = this.items.get(i);
            column.updateWidth();
            total += column.currentWidth;
        }
        return total;
    }

    public void commitValues() {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            RollingColumn column = this.items.get(i);
            column.updateWidth();
            column.committedWidth = column.currentWidth;
        }
    }

    /**
     * Example: start 2, end 5, charHeight 10, progress 0.5 gives 15 units travelled, one whole
     * step and half a row left over, so bottomIndex is 2 plus one step in direction and the offset
     * is 5 times direction plus half of previousOffset.
     */
    public void updateProgress(float progress) {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            RollingColumn column = this.items.get(i);
            // On the final frame the column snaps to its target and both offsets are cleared, so
            // the previousOffset term below adds nothing.
            if (progress == 1.0f) {
                column.currentChar = column.targetChar;
                column.pendingOffset = 0.0f;
                column.previousOffset = 0.0f;
            }
            float charHeight = column.metrics.charHeight;
            float totalOffset = Math.abs(column.endIndex - column.startIndex) * charHeight * progress;
            float position = totalOffset / charHeight;
            int steps = (int) position;
            column.currentOffset = ((position - steps) * charHeight * column.direction) + ((1.0f - progress) * column.previousOffset);
            column.bottomIndex = column.startIndex + (column.direction * steps);
            column.charHeight = charHeight;
            float sourceWidth = column.sourceWidth;
            column.currentWidth = StringUtils2.scaleAndOffset(column.targetWidth, sourceWidth, progress, sourceWidth);
        }
    }
}
