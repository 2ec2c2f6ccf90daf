package unnamed

import android.view.View
import com.telravik.toolmodularui.adapter.ModularUiAdapter
import com.telravik.toolmodularui.bean.ModularInner
import com.chad.library.adapter.base.BaseQuickAdapter

class ModularItemClickListener(private val modularAdapter: ModularUiAdapter) :
    BaseQuickAdapter.o0O00OOo {
    override fun OooOo0o(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        val item = adapter.getItem(pos)
        if (item != null && item is ModularInner) {
            modularAdapter.click?.let { invokeWithPair(pos, item, it) }
        }
    }
}
