/*
 * RxJava observer that tells the owning script executor to refresh its status on each emission;
 * the emitted value is not read, and errors and completion do nothing.
 */
package unnamed;

import com.imusic.ringshow.accessibilitysuper.excutor.ScriptExecutor;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

public class StatusObserver extends DisposableObserver<ScriptExecutor.ScriptStatus> {

    public final ScriptExecutor.Runner executorRef;

    public StatusObserver(ScriptExecutor.Runner scriptExecutor) {
        executorRef = scriptExecutor;
    }

    @Override
    public void onNext(@NonNull ScriptExecutor.ScriptStatus value) {

        executorRef.this$0.onStatusUpdate();
    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
