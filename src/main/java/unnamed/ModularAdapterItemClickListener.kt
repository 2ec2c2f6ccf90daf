/*
 * Forwards item clicks to StringUtils2.handleItemClick, passing the position, the item and the
 * ModularUiAdapter's click handler.
 */
package unnamed

import android.view.View
import com.telravik.toolmodularui.adapter.ModularUiAdapter
import com.telravik.toolmodularui.bean.ModularInner
import com.chad.library.adapter.base.BaseQuickAdapter

class ModularAdapterItemClickListener(val adapter: ModularUiAdapter) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // The item is read from the adapter passed into the callback, not from the stored
        // ModularUiAdapter. Items that are not ModularInner, and a null handler, are ignored.
        val item = adapter.getItem(i)
        if (item is ModularInner) {
            this.adapter.itemClickHandler?.let {
                StringUtils2.handleItemClick(
                    i,
                    item,
                    it
                )
            }
        }
    }
}
