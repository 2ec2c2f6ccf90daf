/*
 * Declares a chainable sink for bytes, ints, longs and charset-encoded strings; each put returns a
 * ByteSink, and @CanIgnoreReturnValue lets callers drop that result.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.charset.Charset;

@Beta
@CanIgnoreReturnValue
public interface ByteSink {
    ByteSink putBytes(byte[] bytes);

    ByteSink putInt_2(int i);

    ByteSink putLong_2(long j);

    ByteSink putString(CharSequence charSequence, Charset charset);
}
