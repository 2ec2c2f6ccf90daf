/*
 * Ad callbacks that insert a native template ad into the fragment's template list at a fixed
 * position when the ad loads, and remove it when the ad closes. The ad handler is read through a
 * shared Ref at load time, so the holder may fill it in after creating this callback.
 */
package unnamed

import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.fragment.TemplateListFragment
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlin.jvm.internal.Ref
import java.util.ArrayList

class TemplateAdCallback(val fragment: TemplateListFragment, val adRef: Ref.ObjectRef<XYAdHandler?>, val position: Int) : AdCallbacks() {

    override fun onAdLoaded() {
        val listAdapter = fragment.adapter
        // An empty list gets no ad row.
        if (listAdapter.getData().isNotEmpty())  {
            val item = AIFaceTemplatePreview(
                imageList = ArrayList(),
                isAd = true,
                itemType = 1,
                nativeTemplateAd = adRef.element
            )
            // A position equal to the size appends; a larger position is skipped because add would
            // throw. For example, with 4 items, position 4 appends and position 5 does nothing.
            if (listAdapter.items.size >= position) {
                listAdapter.items.add(position, item)
                listAdapter.notifyItemInserted(position)
                // Every row from the position onward moved down by one, so those rows are rebound
                // with their new positions.
                listAdapter.notifyItemRangeChanged(position, listAdapter.items.size - position)
            }
        }
    }

    override fun onAdClosed() {
        val listAdapter = fragment.adapter
        // The row is removed only while it is still an ad, so a template never gets deleted if the
        // list changed after loading.
        if (listAdapter.items.size > position && listAdapter.items[position].isAd) {
            listAdapter.items.removeAt(position)
            listAdapter.notifyItemRemoved(position)
            listAdapter.notifyItemRangeChanged(
                position,
                listAdapter.items.size - position
            )
        }
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
    }

}
