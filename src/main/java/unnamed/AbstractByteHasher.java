/*
 * Turns every put call into raw bytes passed to two subclass hooks: writeBytes for ranges and
 * writeByte for single bytes. Primitive values are first encoded little-endian into a shared
 * 8-byte scratch buffer. flushBuffer then hands them to writeBytes and clears the buffer
 * afterwards. Because that buffer is shared, calls on one instance must not overlap.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;

@CanIgnoreReturnValue
public abstract class AbstractByteHasher extends AbstractHasher {
  /**
   * Eight bytes fit the widest value, a long. Little-endian order means putInt(1) writes the bytes
   * 01 00 00 00.
   */
  public final ByteBuffer scratch = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);

  public abstract void writeBytes(byte[] b, int off, int len);

  @Override
  public ByteSink2 putBytes(byte[] bytes) {
    Objects.requireNonNull(bytes);
    writeBytes(bytes, 0, bytes.length);
    return this;
  }

  @Override
  public ByteSink2 putBytes(byte[] bytes, int off, int len) {
    // Rejects a bad range before any byte is written. For example, with an array of length 10, off
    // 8 and len 4 fail because 12 > 10.
    Preconditions.checkPositionIndexes(off, off + len, bytes.length);
    writeBytes(bytes, off, len);
    return this;
  }

  @Override
  public ByteSink2 putBytes(ByteBuffer b) {
    this.putBuffer(b);
    return this;
  }

  public void putBuffer(ByteBuffer buffer) {
    if (buffer.hasArray()) {
      byte[] bytes = buffer.array();
      int offset = buffer.arrayOffset();
      int position = buffer.position();
      int remaining = buffer.remaining();
      // arrayOffset is added because a sliced buffer's position counts from its own start, not the
      // backing array's. Afterwards the position is moved to the limit, so the buffer reads as
      // fully consumed, just as the loop below leaves it.
      writeBytes(bytes, offset + position, remaining);
      ((Buffer) buffer).position(buffer.limit());
    } else {
      // A buffer without an accessible array is read one byte at a time. Each get advances the
      // position.
      for (int remaining = buffer.remaining(); remaining > 0; remaining--) {
        writeByte(buffer.get());
      }
    }
  }

  public abstract void writeByte(byte b);

  @Override
  public ByteSink2 putInt(int i) {
    scratch.putInt(i);
    // Only the first 4 bytes of scratch hold the int, so only those are written.
    return flushBuffer(4);
  }

  @Override
  public ByteSink2 putLong(long l) {
    scratch.putLong(l);
    return flushBuffer(8);
  }

  @Override
  public ByteSink2 putChar(char c) {
    scratch.putChar(c);
    return flushBuffer(2);
  }

  /**
   * The scratch position is reset even if writeBytes throws. Otherwise the next put would start
   * after stale bytes and could overflow the 8-byte buffer.
   */
  public final ByteSink2 flushBuffer(int bytes) {
    try {
      writeBytes(scratch.array(), 0, bytes);
    } finally {
      ((Buffer) scratch).clear();
    }
    return this;
  }
}
