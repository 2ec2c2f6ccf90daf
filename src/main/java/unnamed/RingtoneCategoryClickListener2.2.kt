package unnamed

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.eltaria.callmodule.ringtone.fragment.RingtoneCategoryFrag
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * On click, logs an event, then navigates with the first ringtone category's id. If the adapter
 * holds no categories, it shows a short toast instead.
 */
class RingtoneCategoryClickListener2(val fragment: RingtoneCategoryFrag) : View.OnClickListener {
    override fun onClick(v: View) {
        // A copy of the list, so the empty check and the index read work on the same snapshot.
        val tempListRef = ArrayList(fragment.pagerAdapter.categories)
        bambooRec(StringDecoder.decode(""), StringDecoder.decode(""))

        if (tempListRef.isNotEmpty()) {
            // Always the first category, whichever page is showing.
            val categoryId = tempListRef[0].id
            CommonUtils.navigateWithParams(StringDecoder.decode(""), StringDecoder.decode("") to categoryId)
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
