/*
 * Delivers a finished task's result to its listeners. A non-null value goes to the success
 * listeners; otherwise the error goes to the failure listeners, or is logged when none are
 * registered. When the task has no result yet, nothing happens.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class LottieResultNotifier implements Runnable {
    public final LottieTaskResult task;

    public LottieResultNotifier(LottieTaskResult lottieTaskResult) {
        this.task = lottieTaskResult;
    }

    @Override
    public void run() {
        Result2 result2 = this.task.result;
        if (result2 != null) {
            Object obj = result2.value;
            // A null value takes the failure path, and whatever the error field holds, even null,
            // is what failure listeners receive.
            if (obj != null) {
                LottieTaskResult lottieTask = this.task;
                synchronized (lottieTask) {
                    // The listeners are copied while the task's lock is held, so a listener that
                    // adds or removes listeners does not disturb this loop; the callbacks also run
                    // under that lock.
                    for (Object onResult : new ArrayList<>(lottieTask.successListeners)) {
                        ((ResultCallback5) onResult).onResult(obj);
                    }
                }
                return;
            }
            LottieTaskResult lottieTask2 = this.task;
            Throwable th = result2.error;
            synchronized (lottieTask2) {
                ArrayList arrayList = new ArrayList(lottieTask2.failureListeners);
                // With no failure listeners the error is only logged, never thrown.
                if (arrayList.isEmpty()) {
                    LogFacade.recordError("Lottie encountered an error but no failure listener was added:", th);
                } else {
                    Iterator iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        ((ResultCallback5) iterator.next()).onResult(th);
                    }
                }
            }
        }
    }
}
