/*
 * Orders views by their AdLayoutItem tags: deeper items come first, and at equal depth the item
 * with the smaller height times width comes first.
 */
package unnamed;

import android.view.View;

import java.util.Comparator;

public class ViewTagComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        View view1 = (View) o1;
        View view2 = (View) o2;
        AdLayoutItem item1 =  (AdLayoutItem)view1.getTag();
        AdLayoutItem item2 =  (AdLayoutItem)view2.getTag();
        // E.g. equal depth with areas 100 and 200 returns -1, so the first view sorts earlier;
        // each tag must be a non-null AdLayoutItem.
        if(item1.depth > item2.depth
                || item1.depth == item2.depth&& (item1.height*item1.width < item2.height*item2.width)){
            return -1;
        }
        if(item2.depth > item1.depth
                || item1.depth == item2.depth&& (item2.height*item2.width < item1.height*item1.width)){
            return 1;
        }
        return 0;

    }
}
