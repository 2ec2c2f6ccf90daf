/*
 * Forwards item clicks in the modular UI list to the adapter's callback, together with the clicked
 * position and item.
 */
package unnamed

import android.view.View
import com.telravik.toolmodularui.adapter.ModularUiAdapter
import com.telravik.toolmodularui.bean.ModularInner
import com.chad.library.adapter.base.BaseQuickAdapter

class ModularItemClickListener3(
    private val adapter: ModularUiAdapter
) : BaseQuickAdapter.OnItemClickListener {

    /**
     * The parameter named adapter shadows the field, hence this.adapter. Items that are not
     * ModularInner, or an adapter without a callback, make the click do nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter.getItem(position) as? ModularInner)?.let { itemData ->
            this.adapter.callback?.let { callback -> invokeWithPair(position, itemData, callback) }
        }
    }
}
