/*
 * Collects hash input in a little-endian staging buffer and passes it to subclasses in fixed-size
 * blocks through digestBlock. When hash() is called, any bytes short of a block go to
 * processBlock, and finishHash produces the result. Primitive puts write straight into the buffer
 * and drain it once fewer than 8 bytes are free. Bulk puts top the buffer up to a block boundary,
 * then digest whole blocks directly from the caller's buffer.
 */
package unnamed;

import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@CanIgnoreReturnValue
public abstract class BufferedHasher extends HasherBase
{
    public final ByteBuffer buffer;
    public final int chunkSize;
    public final int blockSize;
    
    public BufferedHasher(final int n) {
        super();
        // n % n == 0 holds for any nonzero n; n of zero throws ArithmeticException here.
        Checks.checkArgument(n % n == 0);
        // The 7 spare bytes matter because a drain leaves fewer than n bytes, so at least 8 bytes
        // are then free and a long always fits.
        this.buffer = ByteBuffer.allocate(n + 7).order(ByteOrder.LITTLE_ENDIAN);
        this.chunkSize = n;
        this.blockSize = n;
    }
    
    public final ByteSink2 putBuffer(final ByteBuffer byteBuffer) {
        if (byteBuffer.remaining() <= this.buffer.remaining()) {
            this.buffer.put(byteBuffer);
            this.flushIfFull();
            return this;
        }
        // Topping the buffer up to exactly one chunk lets the following drain digest it as a full
        // block; with n 64 and 10 bytes buffered, 54 bytes are copied.
        for (int n = this.chunkSize - this.buffer.position(), i = 0; i < n; ++i) {
            this.buffer.put(byteBuffer.get());
        }
        this.drainBuffer();
        // Whole blocks are digested straight from the caller's buffer, and the tail shorter than a
        // block is copied in for later.
        while (byteBuffer.remaining() >= this.blockSize) {
            this.digestBlock(byteBuffer);
        }
        this.buffer.put(byteBuffer);
        return this;
    }
    
    // drains once there is no longer room for another 8-byte primitive
    public final void flushIfFull() {
        if (this.buffer.remaining() < 8) {
            this.drainBuffer();
        }
    }
    
    @Override
    public final ByteSink2 putBytes(final byte[] array, final int n, final int n2) {
        this.putBuffer(ByteBuffer.wrap(array, n, n2).order(ByteOrder.LITTLE_ENDIAN));
        return this;
    }
    
    @Override
    public final ByteSink2 putChar(final char c) {
        this.buffer.putChar(c);
        this.flushIfFull();
        return this;
    }
    
    public abstract void digestBlock(final ByteBuffer p0);
    
    public abstract HashCode finishHash();
    
    @Override
    public final HashCode hash() {
        this.drainBuffer();
        ((Buffer) this.buffer).flip();
        if (this.buffer.remaining() > 0) {
            this.processBlock(this.buffer);
            final ByteBuffer remainder = this.buffer;
            ((Buffer) remainder).position(remainder.limit());
        }
        return this.finishHash();
    }
    
    @Override
    public final ByteSink2 putByteBuffer(final ByteBuffer byteBuffer) {
        // The caller's byte order is switched to little-endian for the copy and restored in
        // finally, even if putBuffer throws.
        final ByteOrder order = byteBuffer.order();
        try {
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            this.putBuffer(byteBuffer);
        }
        finally {
            byteBuffer.order(order);
        }
        return this;
    }
    
    public abstract void processBlock(final ByteBuffer p0);
    
    public final void drainBuffer() {
        ((Buffer) this.buffer).flip();
        while (this.buffer.remaining() >= this.blockSize) {
            this.digestBlock(this.buffer);
        }
        this.buffer.compact();
    }
    
    @Override
    public final ByteSink2 putInt(final int n) {
        this.buffer.putInt(n);
        this.flushIfFull();
        return this;
    }
    
    @Override
    public final ByteSink2 putLong(final long n) {
        this.buffer.putLong(n);
        this.flushIfFull();
        return this;
    }
}
