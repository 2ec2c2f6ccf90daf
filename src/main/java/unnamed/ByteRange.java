package unnamed;

/**
 * Represents a byte range.
 *
 */
public class ByteRange {
    // The start of the range. Inclusive.
    final public long start;

    // The current offset which supposes to be in [start, end).
    final public long currentOffset;

    // The end of the range. Exclusive.
    final public long end;

    // The content length.
    final public long contentLength;

    // Whether this is a suffix range; only allowed when start and end are both 0.
    public final boolean suffixRange;

    // Set only by the builder constructor, where all other values are zero.
    public final boolean unbounded;

    public ByteRange(ByteRangeBuilder builder) {
        start = 0L;
        currentOffset = 0L;
        end = 0L;
        contentLength = 0L;
        suffixRange = false;
        unbounded = true;
    }

    public ByteRange(long start, long currentOffset, long end, long contentLength, ByteRangeBuilder builder) {
        this(start, currentOffset, end, contentLength, false);
    }

    public ByteRange(long start, long currentOffset, long end, long contentLength, boolean hasRangeEnd) {
        if ((start != 0 || end != 0) && hasRangeEnd) {
            throw new IllegalArgumentException();
        }

        this.start = start;
        this.currentOffset = currentOffset;
        this.end = end;
        this.contentLength = contentLength;
        this.suffixRange = hasRangeEnd;
        this.unbounded = false;
    }

    @Override
    public String toString() {
        return MessageFormatter.format("range[%d, %d) current offset[%d]", start, end, currentOffset);
    }
}
