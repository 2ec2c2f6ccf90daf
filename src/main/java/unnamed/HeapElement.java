package unnamed;

/** An element of a PriorityHeap: knows the heap it is in and its index there. */
public interface HeapElement {
    PriorityHeap<?> getHeap();

    void setHeap(PriorityHeap<?> heap);

    int getIndex();

    void setIndex(int index);
}
