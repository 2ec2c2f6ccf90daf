package unnamed;

/** One column of a rolling-number view, rolling from its current character to its target. */
public class RollingColumn {
    public final RollingMetrics metrics;
    public char currentChar;
    public char targetChar;
    public int startIndex;
    public int endIndex;
    public int bottomIndex;
    public int direction = 1;
    public float charHeight;
    public float currentOffset;
    public float previousOffset;
    public float pendingOffset;
    public float sourceWidth;
    public float targetWidth;
    public float currentWidth;
    public float committedWidth;

    public RollingColumn(RollingMetrics metrics) {
        this.metrics = metrics;
    }

    /** A settled column follows changes of the text measures. */
    public void updateWidth() {
        if (currentChar == targetChar) {
            targetWidth = currentWidth = metrics.getCharWidth(targetChar);
        }
    }
}
