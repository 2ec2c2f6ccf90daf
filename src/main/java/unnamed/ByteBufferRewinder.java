/*
 * Lets a ByteBuffer be read again from the start: rewindAndGet moves its position back to 0 and
 * returns the same buffer, and Factory wraps data cast to ByteBuffer.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * A {@link DataRewinder} implementation for {@link ByteBuffer}s.
 */
public class ByteBufferRewinder implements DataRewinder {
  public final ByteBuffer buffer;

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public void cleanup() {
    // Do nothing.
  }

  /**
   * Only the position is reset to 0; the limit and contents stay as they are, so a reader sees the
   * same bytes again.
   */
  @Override
  @NonNull
  public Object rewindAndGet() throws IOException {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  /**
   * Factory for producing {@link ByteBufferRewinder}s from {@link ByteBuffer}s.
   */
  public static class Factory implements DataRewinder.Factory {

    @Override
    @NonNull
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @Override
    @NonNull
    public DataRewinder build(Object data) {
      // Throws ClassCastException if data is not a ByteBuffer.
      return new ByteBufferRewinder((ByteBuffer) data);
    }
  }
}
