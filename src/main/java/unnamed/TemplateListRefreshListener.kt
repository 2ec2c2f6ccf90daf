/*
 * Forwards a refresh callback from the refresh layout to the fragment's refreshData method.
 */
package unnamed

import com.eltaria.aiface.fragment.TemplateListFragment

class TemplateListRefreshListener(
    private val fragment: TemplateListFragment
) : RefreshListener {
    override fun onRefresh(refreshApi: RefreshLayoutApi) {
        fragment.refreshData()
    }
}
