/*
 * An ObjectJoiner that writes nullText for null values and lets wrapped format every other value.
 * Its constructor hands base and null to the superclass.
 */
package unnamed;

public class NullAwareFormatter extends ObjectJoiner {
    public final ObjectJoiner wrapped;
    public final String nullText;

    public NullAwareFormatter(ObjectJoiner wrapped, ObjectJoiner base, String nullText) {
        super(base, null);
        this.wrapped = wrapped;
        this.nullText = nullText;
    }

    @Override
    public CharSequence toCharSequence(Object value) {
        return value == null ? nullText : this.wrapped.toCharSequence(value);
    }
}
