/*
 * Supplies the app's pull-to-refresh header to SmartRefreshLayout. Every create call returns a new
 * CallShowRefreshHeader built from the given context.
 */
package unnamed

import android.content.Context
import com.eltaria.callmodule.ui.view.CallShowRefreshHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** The app-wide default pull-to-refresh header. */
object RefreshHeaderHolder : SmartRefreshLayout.HeaderCreator {
    override fun create(context: Context, layout: RefreshLayoutApi): RefreshHeader = CallShowRefreshHeader(context)
}
