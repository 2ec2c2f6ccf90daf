/*
 * Defers a subscription: when run, it subscribes the observer with a SubscribeCallback wrapping
 * the source.
 */
package unnamed;

import java.util.Objects;

public final class DispatchRunnable implements Runnable {
  public final ObservableSource source;

  public final CounterInterface observer;

  public DispatchRunnable(ObservableSource source, CounterInterface observer) {
    this.source = source;
    this.observer = observer;
  }

  @Override
  public final void run() {
    ObservableSource source = this.source;
    CounterInterface observer = this.observer;
    // A null source throws here, before any subscription is made.
    Objects.requireNonNull(source);
    observer.subscribe(new SubscribeCallback(source, observer));
  }
}
