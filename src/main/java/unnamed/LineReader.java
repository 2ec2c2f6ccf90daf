/*
 * Reads lines from a byte stream through an 8192-byte buffer, where pos and end bound the unread
 * bytes. readLine first scans the buffered bytes for an LF. Failing that, it copies chunks into a
 * growable stream and refills until one appears. A CR right before the LF is stripped. Reading and
 * closing both lock on the input stream, and a null buffer marks the reader as closed.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Objects;

public class LineReader implements Closeable {
    public byte[] buffer;
    public final Charset charset;
    public int end;
    public final InputStream inputStream;
    public int pos;

    public LineReader(InputStream inputStream, Charset charset) {
        Objects.requireNonNull(charset);
        // Only IoCharsets.DEFAULT is accepted; any other charset throws IllegalArgumentException.
        if (charset.equals(IoCharsets.DEFAULT)) {
            this.inputStream = inputStream;
            this.charset = charset;
            this.buffer = new byte[8192];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }

    /**
     * Overwrites the whole buffer and resets pos to 0. At end of stream it throws EOFException, so
     * a final line with no trailing LF is not returned.
     */
    public final void fillBuffer() throws IOException {
        int result = this.inputStream.read(this.buffer, 0, this.buffer.length);
        if (result != -1) {
            this.pos = 0;
            this.end = result;
            return;
        }
        throw new EOFException();
    }

    @Override
    public void close() throws IOException {
        synchronized (this.inputStream) {
            // The null check makes a second close do nothing.
            if (this.buffer != null) {
                this.buffer = null;
                this.inputStream.close();
            }
        }
    }

    public String readLine() throws IOException {
        synchronized (this.inputStream) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.pos >= this.end) {
                fillBuffer();
            }
            for (int i = this.pos; i != this.end; i++) {
                if (this.buffer[i] == 10) {
                    // The CR before the LF is dropped unless the LF is the first unread byte. That
                    // check keeps the code from reading a byte of the previous line. For "ab\r\n"
                    // at pos 0, i is 3 and the length is 2, giving "ab".
                    String res = new String(this.buffer, this.pos, ((i == this.pos || this.buffer[i - 1] != 13) ? i : i - 1) - this.pos, this.charset.name());
                    this.pos = i + 1;
                    return res;
                }
            }
            // Sized to the leftover bytes plus 80. Its toString strips one trailing CR, which
            // covers a CR that ended one chunk with its LF in the next.
            ByteArrayOutputStream out = new ByteArrayOutputStream((this.end - this.pos) + 80) {
                @Override
                public String toString() {
                    int length = (this.count <= 0 || this.buf[this.count - 1] != 13) ? this.count : this.count - 1;
                    try {
                        return new String(this.buf, 0, length, LineReader.this.charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(this.buffer, this.pos, this.end - this.pos);
                // Setting end to -1 before refilling means that, if fillBuffer throws, pos >= end,
                // and the next call refills instead of rereading copied bytes.
                this.end = -1;
                fillBuffer();
                for (int i2 = this.pos; i2 != this.end; i2++) {
                    if (this.buffer[i2] == 10) {
                        // Skips an empty write when the LF is the first byte of the new chunk.
                        if (i2 != this.pos) {
                            out.write(this.buffer, this.pos, i2 - this.pos);
                        }
                        this.pos = i2 + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
