/*
 * Inserts one user face record into the face database when run, after checking whether any faces
 * exist yet.
 */
package unnamed

import android.content.Context
import com.eltaria.aiface.database.UserFaceDataBean

class UserFaceInsertTask(private val context: Context, private val userFaceDataBean: UserFaceDataBean) : Runnable {
    override fun run() {
        val database = UserFaceDatabaseHolder.instance.getDatabase(this.context)
        // A missing database or DAO yields null here, which is handled like an empty table.
        val queryAll = database?.userFaceDao()?.queryAll()
        // The first stored face becomes the selected one
        if (queryAll == null || queryAll.isEmpty()) {
            this.userFaceDataBean.isSelect = true
        }
        val database2 = UserFaceDatabaseHolder.instance.getDatabase(this.context)
        database2?.userFaceDao()?.insert(this.userFaceDataBean)
    }
}
