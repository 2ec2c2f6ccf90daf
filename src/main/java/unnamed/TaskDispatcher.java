/*
 * An ARouter provider for the launch check, plus static helpers that hand tasks to TaskRunner. The
 * allowed flag is a single AtomicBoolean shared by every implementation, because interface fields
 * are static. So setAllowed on any instance changes what every isAllowed reads.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The launch-check service (whether the tool may start), and the task dispatch the ad code uses. */
public interface TaskDispatcher extends IProvider {
    /**
     * Starts as true, so launching is allowed until something sets it to false.
     */
    AtomicBoolean LAUNCH_ALLOWED = new AtomicBoolean(true);

    void prepareLaunch(Context context, Function0<Unit> function);

    void checkLaunchAllowed(Function1<Boolean, Unit> function);

    default boolean isAllowed() {
        return LAUNCH_ALLOWED.get();
    }

    default void setAllowed(boolean allowed) {
        LAUNCH_ALLOWED.set(allowed);
    }

    /**
     * The one-argument forms always send the task to the background pool.
     */
    static void dispatch(Runnable task) {
        TaskRunner.execute(task, false);
    }

    static void dispatch(Runnable task, boolean mainThread) {
        TaskRunner.execute(task, mainThread);
    }

    static void execute(Runnable task) {
        TaskRunner.execute(task, false);
    }

    static void execute(Runnable task, boolean mainThread) {
        TaskRunner.execute(task, mainThread);
    }

    /**
     * post and schedule always queue on the main handler when mainThread is true, even on the main
     * thread. execute, by contrast, runs such a task inline.
     */
    static void post(Runnable task, boolean mainThread) {
        TaskRunner.post(task, mainThread);
    }

    static void postDelayed(Runnable task, long delayMillis) {
        TaskRunner.postDelayed(task, delayMillis);
    }

    static void schedule(Runnable task, boolean mainThread) {
        TaskRunner.post(task, mainThread);
    }

    /**
     * The Future that TaskRunner.submit returns is dropped here.
     */
    static void submit(Runnable task, boolean mainThread) {
        TaskRunner.submit(task, mainThread);
    }
}
