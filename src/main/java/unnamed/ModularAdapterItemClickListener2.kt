/*
 * Forwards item clicks from a quick adapter to the modular UI adapter's click handler. This
 * happens only for ModularInner items and only when a handler is set.
 */
package unnamed

import android.view.View
import com.telravik.toolmodularui.adapter.ModularUiAdapter
import com.telravik.toolmodularui.bean.ModularInner
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.StringUtils2 as StringUtils

class ModularAdapterItemClickListener2(private val adapter: ModularUiAdapter) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = baseAdapter.getItem(position)
        // Clicks on items of any other type are ignored.
        if (item is ModularInner) {
            val clickHandler = adapter.clickHandler
            if (clickHandler != null) {
                StringUtils.invokeWithPair(position, item, clickHandler)
            }
        }
    }
}
