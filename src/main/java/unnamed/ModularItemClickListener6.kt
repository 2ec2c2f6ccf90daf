/*
 * Forwards taps on a modular UI list to ModularClickHandler, together with the owning
 * ModularUiAdapter's itemClickListener. It does nothing when the tapped item is not a ModularInner
 * or no listener is set.
 */
package unnamed

import android.view.View
import com.telravik.toolmodularui.adapter.ModularUiAdapter
import com.telravik.toolmodularui.bean.ModularInner
import com.chad.library.adapter.base.BaseQuickAdapter

class ModularItemClickListener6(val adapter: ModularUiAdapter) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val modularAdapter = this.adapter
        val item = adapter.getItem(position)
        if (item is ModularInner) {
            val function = modularAdapter.itemClickListener
            if (function != null) {
                ModularClickHandler.handleItemClick(position, item, function)
            }
        }
    }
}
