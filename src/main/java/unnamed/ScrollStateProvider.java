/*
 * Exposes the current scroll, the offset at an index, and the total scroll offset range.
 */
package unnamed;

public interface ScrollStateProvider extends Listener2 {
   int getCurrentScroll();

   int getScrollOffsetAt(int i);

   int getScrollOffsetRange();
}
