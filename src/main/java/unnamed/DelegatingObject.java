package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class DelegatingObject {
    /** Return the delegate this object wraps. */
    public abstract Object delegate();

    @Override
    public String toString() {
        return delegate().toString();
    }

}
