/*
 * Deferred source of one Integer. Each call() builds a fresh Observable that emits the stored
 * value after delayMillis milliseconds. Both subscription and delivery run on RxJava's single
 * shared thread, so emissions from several instances are serialized on it.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class DelayedValueCallable implements Callable<ObservableSource<Integer>> {
    @Override
    public final ObservableSource<Integer> call() {
        return Observable.just(this.value).delay(this.delayMillis, TimeUnit.MILLISECONDS).observeOn(Schedulers.single()).subscribeOn(Schedulers.single());
    }

    public DelayedValueCallable(Integer value, int delayMillis) {
        this.value = value;
        this.delayMillis = delayMillis;
    }

    public final Integer value;
    public final int delayMillis;
}
