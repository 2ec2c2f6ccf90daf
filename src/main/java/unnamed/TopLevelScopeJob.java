/*
 * Job whose top-level flag is fixed at construction: after attaching to the given parent, it
 * follows child handles up the job tree and records true as soon as an ancestor reports being
 * top-level, or false otherwise. It always handles child cancellation.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public class TopLevelScopeJob extends CoroutineUtils implements ChildJob {
    public final boolean topLevel;

    public TopLevelScopeJob(@Nullable CoroutineJob coroutineJob) {
        super(true);
        initParentJob(coroutineJob);
        // The parent handle counts only when it is a ChildHandleImpl; any other node, or none,
        // leaves no job to inspect, and topLevel stays false.
        JobNode jobNode = (JobNode) this._parentHandle;
        CoroutineUtils coroutineUtils = null;
        if (!(jobNode instanceof ChildHandleImpl)) {
            jobNode = null;
        }
        ChildHandleImpl childHandleImpl = (ChildHandleImpl) jobNode;
        if (childHandleImpl != null) {
            coroutineUtils = (CoroutineUtils) childHandleImpl.job;
        }
        // Walks up the parent chain until an ancestor reports itself as top-level
        boolean result = false;
        // For a parent P whose own parent Q is top-level, P reports false, the loop moves to Q, Q
        // reports true, and topLevel becomes true; reaching a job without a ChildHandleImpl handle
        // ends with false.
        if (coroutineUtils != null) {
            do {
                if (coroutineUtils.isTopLevel()) {
                    result = true;
                    break;
                }
                JobNode parentNode = (JobNode) coroutineUtils._parentHandle;
                if (!(parentNode instanceof ChildHandleImpl)) {
                    parentNode = null;
                }
                ChildHandleImpl parentHandle = (ChildHandleImpl) parentNode;
                if (parentHandle == null) {
                    break;
                }
                coroutineUtils = (CoroutineUtils) parentHandle.job;
            } while (coroutineUtils != null);
        }
        this.topLevel = result;
    }

    @Override // unnamed.CoroutineUtils
    public boolean isTopLevel() {
        return this.topLevel;
    }

    @Override // unnamed.CoroutineUtils
    public boolean handlesChildCancellation() {
        return true;
    }
}
