/*
 * Forwards item clicks from a quick adapter to the modular UI adapter's listener.
 */
package unnamed

import android.view.View
import com.telravik.toolmodularui.adapter.ModularUiAdapter
import com.telravik.toolmodularui.bean.ModularInner
import com.chad.library.adapter.base.BaseQuickAdapter

class ModularItemClickListener(
    private val modularAdapter: ModularUiAdapter
) : BaseQuickAdapter.OnItemClickListener {
    /**
     * The click is dropped if the item at i is not a ModularInner or no listener is set; otherwise
     * invokeWithPair gets the position, the item and the listener.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, i: Int) {
        (adapter.getItem(i) as? ModularInner)?.let { module ->
            modularAdapter.listener?.let { listener ->
                invokeWithPair(i, module, listener)
            }
        }
    }
}
