/*
 * Sorts main tabs by ascending index, so a tab with index 1 comes before one with index 3.
 */
package unnamed

import com.eltaria.callshow.bean.MainTabBean

class MainTabIndexComparator : Comparator<MainTabBean> {
    override fun compare(lhs: MainTabBean, rhs: MainTabBean): Int {
        return compareValues(lhs.index, rhs.index)
    }
}
