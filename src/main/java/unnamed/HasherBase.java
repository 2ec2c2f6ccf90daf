package unnamed;

import com.google.common.hash.HashCode;

import java.nio.ByteBuffer;

/** A hasher that takes buffers whole and gives its hash code at the end. */
public abstract class HasherBase extends AbstractHasher {
    public abstract ByteSink2 putByteBuffer(ByteBuffer byteBuffer);

    public abstract HashCode hash();

    @Override
    public ByteSink2 putBytes(ByteBuffer bytes) {
        return putByteBuffer(bytes);
    }
}
