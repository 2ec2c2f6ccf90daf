package unnamed;

import java.nio.ByteBuffer;

/** Base of the hashers: whole arrays and buffers go through the ranged put. */
public abstract class AbstractHasher implements ByteSink2 {
    @Override
    public ByteSink2 putBytes(byte[] bytes) {
        return putBytes(bytes, 0, bytes.length);
    }

    @Override
    public ByteSink2 putBytes(ByteBuffer b) {
        if (b.hasArray()) {
            putBytes(b.array(), b.arrayOffset() + b.position(), b.remaining());
            b.position(b.limit());
        } else {
            while (b.hasRemaining()) putBytes(new byte[] {b.get()}, 0, 1);
        }
        return this;
    }
}
