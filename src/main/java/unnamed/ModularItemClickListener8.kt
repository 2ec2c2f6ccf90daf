/*
 * Forwards a BaseQuickAdapter item click to ModularUiAdapter's itemClickCallback through
 * invokeWithPair, passing the position and the clicked ModularInner.
 */
package unnamed

import android.view.View
import com.telravik.toolmodularui.adapter.ModularUiAdapter
import com.telravik.toolmodularui.bean.ModularInner
import com.chad.library.adapter.base.BaseQuickAdapter

class ModularItemClickListener8(private val adapter: ModularUiAdapter): BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        // Items that are not ModularInner are ignored, as are clicks when no callback is set.
        val modularInner = quickAdapter.getItem(position) as? ModularInner ?: return
        adapter.itemClickCallback?.let { invokeWithPair(position, modularInner, it) }
    }
}
