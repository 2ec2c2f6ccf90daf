package unnamed;

/** A sender waiting in a channel's queue: the element it offers, and how it is resumed or closed. */
public abstract class SendNode extends LinkedNode {
    public abstract Object getPollResult();

    public abstract Marker tryResume(LinkedNode.Listener2 otherOp);

    /** Finishes the resume that tryResume started (completeResume and onResumed are its two spellings). */
    public final void completeResumeSend() {
        completeResume();
    }

    public void completeResume() {
        onResumed();
    }

    public void onResumed() {
    }

    /** The channel was closed while this sender waited (resumeOnClosed and onClosed are its two spellings). */
    public void resumeOnClosed(ClosedChannel<?> closed) {
        onClosed(closed);
    }

    public void onClosed(ClosedChannel<?> closed) {
    }

    /** Takes this sender out of the queue; its element then counts as undelivered. */
    public boolean cancel() {
        return remove();
    }

    public void onCancellation() {
    }
}
