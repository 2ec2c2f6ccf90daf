/*
 * Runnable wrapper that calls its delegate and prints any throwable from it, except
 * NoClassDefFoundError, instead of propagating it; delayMillis is only stored.
 */
package unnamed;

public class DelayedRunnable implements Runnable {

  public Runnable delegate;
  public long delayMillis;

  public DelayedRunnable(Runnable delegate, long delayMillis) {
    this.delegate = delegate;
    this.delayMillis = delayMillis;
  }

  @Override
  public void run() {
    try {
      if (delegate != null) {
        delegate.run();
        // Cleared only after a normal return, so a later run does nothing; if the delegate throws,
        // it stays set and the next run calls it again.
        delegate = null;
      }
    } catch (Throwable e) {
      // NoClassDefFoundError is ignored silently
      if (!(e instanceof NoClassDefFoundError)) {
        e.printStackTrace();
      }
    }
  }

}
