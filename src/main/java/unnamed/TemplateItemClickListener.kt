/*
 * A per-item click listener for the template list, built with the bound position and item. On
 * click it passes them to the adapter's onItemClick lambda if one is set, then reports the click.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.adapter.TemplateListAdapter
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TemplateItemClickListener(
    private val adapter: TemplateListAdapter,
    private val position: Int,
    private val item: AIFaceTemplatePreview
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.onItemClick?.invoke(position, item)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
