package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MultisetIterator<E> implements Iterator<E> {
    public final Multiset<E> multiset;
    public final Iterator<Multiset.Entry<E>> entryIterator;
    public Multiset.Entry<E> currentEntry;
    public int remaining;
    public boolean canRemove;
    public int lastCount;

    public MultisetIterator(Multiset<E> multiset, Iterator<Multiset.Entry<E>> entryIterator) {
        this.multiset = multiset;
        this.entryIterator = entryIterator;
    }

    @Override
    public boolean hasNext() {
        return this.remaining > 0 || this.entryIterator.hasNext();
    }

    @Override
    public E next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            if (this.remaining == 0) {
                this.currentEntry = this.entryIterator.next();
                this.lastCount = this.remaining = this.currentEntry.getCount();
            }

            --this.remaining;
            this.canRemove = true;
            return this.currentEntry.getElement();
        }
    }

    @Override
    public void remove() {
        Preconditions.checkState(this.canRemove, "no calls to next() since the last call to remove()");
        if (this.lastCount == 1) {
            this.entryIterator.remove();
        } else {
            this.multiset.remove(this.currentEntry.getElement());
        }

        --this.lastCount;
        this.canRemove = false;
    }
}
