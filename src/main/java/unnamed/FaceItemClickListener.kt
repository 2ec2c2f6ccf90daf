/*
 * On a tap on a face item, runs one of two tasks through TaskScheduler, chosen by the face flag,
 * then reports the click to Sensors auto tracking.
 */
package unnamed

import android.view.View
import com.eltaria.aiface.adapter.holder.FaceItemViewHolder
import com.eltaria.aiface.database.UserFaceDataBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FaceItemClickListener(
    private val face: String,
    private val holder: FaceItemViewHolder,
    private val bean: UserFaceDataBean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Only the exact string "1" runs SelectFaceDataRunnable, and any other value runs
        // UserFaceSaveTask.
        if ("1" == face) {
            TaskScheduler.execute(SelectFaceDataRunnable(bean, holder.itemView.context))
        } else {
            TaskScheduler.execute(UserFaceSaveTask(holder.itemView.context, bean))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
