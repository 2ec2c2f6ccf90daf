/*
 * RxJava consumer that advances the wrapped ScriptExecutor by one step for each emitted item.
 */
package unnamed;

import com.imusic.ringshow.accessibilitysuper.excutor.ScriptExecutor;

import io.reactivex.functions.Consumer;

public final class ScriptStepConsumer implements Consumer {
    public ScriptStepConsumer(ScriptExecutor scriptExecutor) {
        this.executor = scriptExecutor;
    }

    public final ScriptExecutor executor;

    @Override
    public final void accept(Object it) {
        ScriptExecutor executor = this.executor;
        // Each emitted item must be a String, or the cast throws before the executor advances.
        String step = (String) it;
        executor.executeNextStep();
    }

}
