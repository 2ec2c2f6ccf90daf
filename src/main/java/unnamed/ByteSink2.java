package unnamed;

import java.nio.ByteBuffer;

/** A sink that primitive values are put into (for hashing); each put hands the sink back. */
public interface ByteSink2 {
    ByteSink2 putBytes(byte[] bytes);

    ByteSink2 putBytes(byte[] bytes, int off, int len);

    ByteSink2 putBytes(ByteBuffer bytes);

    ByteSink2 putInt(int i);

    ByteSink2 putLong(long l);

    ByteSink2 putChar(char c);
}
