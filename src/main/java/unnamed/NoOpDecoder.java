/*
 * A Transition that never animates: transition always returns false, and Factory hands out the one
 * shared EMPTY_DECODER whatever the data source.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class NoOpDecoder<R> implements Transition<R> {

  public static final NoOpDecoder<?> EMPTY_DECODER = new NoOpDecoder<>();

  public static final TransitionFactory<?> EMPTY_FACTORY = new NoOpDecoder.Factory<>();

  @Override
  public boolean transition(Object source, Transition.ViewAdapter options) {
    return false;
  }

  public static class Factory<R> implements TransitionFactory<R> {
    @SuppressWarnings("unchecked")
    @Override
    public Transition<R> build(DataSource dataSource, boolean useLogger) {
      // One instance serves every R because transition never reads its arguments.
      return (Transition<R>) EMPTY_DECODER;
    }
  }

}
