/*
 * Routes taps in a ModularUiAdapter list to that adapter's itemClickCallback through
 * StringUtils2.invokeItemClick, passing the position and the ModularInner item.
 */
package unnamed

import android.view.View
import com.telravik.toolmodularui.adapter.ModularUiAdapter
import com.telravik.toolmodularui.bean.ModularInner
import com.chad.library.adapter.base.BaseQuickAdapter

class ModularItemClickListener9(@JvmField val adapter: ModularUiAdapter) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = baseAdapter.getItem(position)
        // A null item, an item that is not ModularInner, or a missing callback ends the tap
        // silently.
        if (item == null || item !is ModularInner) return
        val modularInner = item as ModularInner? ?: return
        val callback = adapter.itemClickCallback ?: return
        StringUtils2.invokeItemClick(position, modularInner, callback)
    }
}
