package unnamed;

public abstract class MultisetEntry<E> implements com.google.common.collect.Multiset.Entry<E> {

    @Override
    public boolean equals(Object object) {
        if (object instanceof com.google.common.collect.Multiset.Entry) {
            com.google.common.collect.Multiset.Entry<?> that = (com.google.common.collect.Multiset.Entry<?>) object;
            return this.getCount() == that.getCount()
                && java.util.Objects.equals(this.getElement(), that.getElement());
        }
        return false;
    }

    @Override
    public int hashCode() {
        E e = this.getElement();
        return ((e == null) ? 0 : e.hashCode()) ^ this.getCount();
    }

    /**
     * Returns the canonical string representation of this entry, defined as follows. If the
     * count for this entry is one, this is simply the string representation of the corresponding
     * element. Otherwise, it is the string representation of the element, followed by the three
     * characters {@code " x "} (space, letter x, space), followed by the count.
     */
    @Override
    public String toString() {
        String text = String.valueOf(this.getElement());
        int n = this.getCount();
        return (n == 1) ? text : (text + " x " + n);
    }
}
