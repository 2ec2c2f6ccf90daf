package unnamed;

public class SequenceCounter {
    public volatile long sequenceNumber;
}
