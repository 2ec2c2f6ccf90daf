/*
 * Contract for a list item that has child items and can be expanded or collapsed.
 */
package unnamed;

import java.util.List;

public interface ExpandableItem<T> {
    int getChildCount();

    List<T> getItems();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
