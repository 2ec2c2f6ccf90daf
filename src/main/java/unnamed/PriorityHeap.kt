/*
 * Array-backed binary min-heap in which each element records its heap and its own slot index, so
 * it can be removed by position without a search. add appends an element and sifts it up. removeAt
 * moves the last element into the gap and sifts it up or down. swap keeps each element's index in
 * step with its slot, and _size counts the filled slots.
 */
package unnamed

import kotlin.PublishedApi
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
internal open class PriorityHeap<T>
        where T : HeapElement, T : Comparable<T> {
    /**
     * Null until the first add. Slot 0 holds the smallest element, and slot k has its children at
     * 2k+1 and 2k+2.
     */
    var items: Array<T?>? = null
    @Volatile
    var _size = 0


    @PublishedApi
    internal fun add(value: T) {
        value.apply {
            heap = this@PriorityHeap
        }
        val items = (this.items
            ?: kotlin.arrayOfNulls<HeapElement>(4).let {
                @Suppress("UNCHECKED_CAST")
                (it as Array<T?>).also { newItems -> this.items = newItems }
            }).let {
            // Grows by doubling when full: with 4 slots and _size 4, the array is copied into 8
            // slots.
            if (_size >= it.size) {
                it.copyOf(2 * _size).also { newItems ->
                    this.items = newItems
                }
            } else {
                it
            }
        }
        val index = _size++
        items[index] = value
        value.index = index
        siftUp(index)
    }

    @PublishedApi
    internal fun peek(): T? {
        // Returns null both before any add and once the heap is empty, because removed slots are
        // set to null.
        return items?.get(0)
    }

    @PublishedApi
    internal fun removeAt(index: Int): T {
        val items = items!!
        var i = index
        // index must be below the current size. The element there trades places with the last one,
        // and the last slot becomes the removed slot.
        _size--
        if (i < _size) {
            swap(i, _size)
            // A moved element smaller than its parent can only rise, so sifting down is skipped.
            val j = (i - 1) / 2
            // Unroll one particular case of sifting up
            if (i > 0 && items[i]!! < items[j]!!) {
                swap(i, j)
                siftUp(j)
            } else {
                while (true) {
                    var left = 2 * i + 1 // init left child
                    if (left >= _size) break
                    val right = left + 1 // init right child
                    // Let left be smaller child
                    if (right < _size && items[right]!! < items[left]!!) left = right
                    if (items[i]!! <= items[left]!!) break // parent is already less than or equal to smaller child -- nothing to do
                    swap(i, left) // swap parent with the smallest child and continue
                    i = left
                }
            }
        }
        // The original element now sits in slot _size; removing index 0 from 3 elements swaps
        // slots 0 and 2 and returns slot 2.
        val result = items[_size]!!
        // remove item from the heap
        result.apply {
            heap = null
            this.index = -1
        }
        items[_size] = null
        return result
    }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val items = items!!
            val j = (i - 1) / 2
            // Stops once the parent is not greater, so equal elements stay where they are.
            if (items[j]!! <= items[i]!!) {
                break
            }
            swap(i, j)
            i = j
        }
    }

    fun swap(i: Int, j: Int) {
        val items = items!!
        val iItem = items[i]!!
        val jItem = items[j]!!
        items[i] = jItem
        items[j] = iItem
        // Updating both indexes lets a later removeAt find each element by its index.
        iItem.index = j
        jItem.index = i
    }
}
