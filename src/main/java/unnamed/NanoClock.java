package unnamed;

/**
 * A {@link TimeProvider} that returns nanosecond times from {@link System#nanoTime()}.
 */
public final class NanoClock extends TimeProvider {

  public static final NanoClock INSTANCE = new NanoClock();

  @Override
  public long now() {
    return System.nanoTime();
  }
}
