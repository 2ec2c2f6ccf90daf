/*
 * Marks a face entry as selected and saves it, after clearing the flag on the first stored entry
 * that was already selected.
 */
package unnamed

import android.content.Context
import com.eltaria.aiface.database.UserFaceDataBean
import java.util.ArrayList

class FaceBeanSelectTask(val bean: UserFaceDataBean, val context: Context) : Runnable {
    override fun run() {
        bean.isSelect = true
        //将已选中的变成不选中
        var beans: ArrayList<UserFaceDataBean>? = null
        UserFaceDatabaseHolder.instance.getDatabase(context)?.userFaceDao()?.queryAll()
            ?.run {
                beans = ArrayList()
                for (userFaceDataBean in this) {
                    if (userFaceDataBean.isSelect) {
                        beans!!.add(userFaceDataBean)
                    }
                }
            }
        // Only the first selected row is cleared, and any others keep their flag. If the database
        // or query gives null, beans stays null and this step is skipped.
        beans.takeIf {
            !it.isNullOrEmpty()
        }?.apply {
            this[0].isSelect = false
            UserFaceDatabaseHolder.instance.getDatabase(context)?.userFaceDao()?.update(this[0])
        }
        UserFaceDatabaseHolder.instance.getDatabase(context)?.userFaceDao()?.update(bean)
    }
}
