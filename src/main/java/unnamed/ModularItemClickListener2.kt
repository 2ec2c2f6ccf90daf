/*
 * Forwards list item clicks to the callback of the constructor's ModularUiAdapter, not the adapter
 * passed into onItemClick. Only ModularInner items are forwarded. If no callback is set, nothing
 * happens.
 */
package unnamed

import android.view.View
import com.telravik.toolmodularui.adapter.ModularUiAdapter
import com.telravik.toolmodularui.bean.ModularInner
import com.chad.library.adapter.base.BaseQuickAdapter

class ModularItemClickListener2(val adapter: ModularUiAdapter) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position)
        if (data is ModularInner) {
            this.adapter.itemClickCallback?.let { invokeWithPair(position, data, it) }
        }
    }
}
