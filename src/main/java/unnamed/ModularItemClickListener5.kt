/*
 * Forwards BaseQuickAdapter item clicks to the ModularUiAdapter's optional itemClickAction through
 * StringUtils2.
 */
package unnamed

import android.view.View
import com.telravik.toolmodularui.adapter.ModularUiAdapter
import com.telravik.toolmodularui.bean.ModularInner
import com.chad.library.adapter.base.BaseQuickAdapter

class ModularItemClickListener5(private val adapter:ModularUiAdapter) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapterOfItem: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val item = adapterOfItem.getItem(position)
        // Only ModularInner items go on; null items and any other item type are ignored.
        if (item != null && item is ModularInner){
            // With no itemClickAction set the click is dropped; otherwise the position, item and
            // action are passed on together.
            adapter.itemClickAction?.let { action ->
                StringUtils2.invokeItemClick(position, item, action)
            }
        }
    }
}
