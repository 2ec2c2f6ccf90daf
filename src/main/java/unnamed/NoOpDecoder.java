package unnamed;

import com.bumptech.glide.load.DataSource;

public class NoOpDecoder<R> implements Decoder<R> {

  public static final NoOpDecoder<?> EMPTY_DECODER = new NoOpDecoder<>();

  public static final DecoderFactory<?> EMPTY_FACTORY = new NoOpDecoder.Factory<>();

  @Override
  public boolean handles(Object source, Decoder.Options options) {
    return false;
  }

  public static class Factory<R> implements DecoderFactory<R> {
    @SuppressWarnings("unchecked")
    @Override
    public Decoder<R> build(DataSource dataSource, boolean useLogger) {
      return (Decoder<R>) EMPTY_DECODER;
    }
  }

}
