package unnamed;

import java.util.Objects;

/** A reusable pair used as a map key: set() it, then look it up. */
public final class LookupKey<T> {
    public T first;
    public T second;

    public void set(T first, T second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LookupKey)) return false;
        LookupKey<?> other = (LookupKey<?>) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) ^ Objects.hashCode(second);
    }
}
