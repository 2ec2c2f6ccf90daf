/*
 * Joins objects into one string with a fixed separator between consecutive items; CharSequences
 * are appended as they are, and anything else is appended through toString. A null separator or a
 * null element throws NullPointerException.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

@GwtCompatible
public class ObjectJoiner {
    public final String separator;

    public ObjectJoiner(String str) {
        Objects.requireNonNull(str);
        this.separator = str;
    }

    public CharSequence toCharSequence(Object obj) {
        Objects.requireNonNull(obj);
        return obj instanceof CharSequence ? (CharSequence) obj : obj.toString();
    }

    public final String join(Iterable<?> iterable) {
        Iterator<?> it = iterable.iterator();
        StringBuilder sb = new StringBuilder();
        // A StringBuilder never throws IOException, so the catch is there only for Appendable's
        // declared signature.
        try {
            // For example, "a", 1, "b" with ", " gives "a, 1, b", and an empty iterable gives "".
            if (it.hasNext()) {
                ((Appendable) sb).append(toCharSequence(it.next()));
                while (it.hasNext()) {
                    ((Appendable) sb).append(separator);
                    ((Appendable) sb).append(toCharSequence(it.next()));
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return sb.toString();
    }

    /**
     * Copies only the separator of the given joiner.
     */
    public ObjectJoiner(ObjectJoiner objectJoiner, NullAwareFormatter nullAwareFormatter) {
        this.separator = objectJoiner.separator;
    }
}
