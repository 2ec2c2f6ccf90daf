/*
 * Marks a face record as selected and saves it on the calling thread, after first clearing the
 * flag on one previously selected record.
 */
package unnamed

import android.content.Context
import com.eltaria.aiface.database.UserFaceDataBean

class SelectFaceDataRunnable(@JvmField val bean: UserFaceDataBean, @JvmField val context: Context) : Runnable {
    override fun run() {
        bean.isSelect = true

        val all = UserFaceDatabaseHolder.getDatabase(context)?.userFaceDao()?.queryAll()
        val list: List<UserFaceDataBean>? = all?.filter {  it.isSelect }
        // Only the first stored record with isSelect true is cleared. If getDatabase returns null,
        // the null-safe calls skip every query and update.
        if (!list.isNullOrEmpty()) {
            list[0].isSelect = false

            val userFaceDao =
                UserFaceDatabaseHolder.getDatabase(context)?.userFaceDao()
            val first = list.first()
            userFaceDao?.update(first)
        }
        val userFaceDao =
            UserFaceDatabaseHolder.getDatabase(context)?.userFaceDao()
        userFaceDao?.update(bean)
    }

}
