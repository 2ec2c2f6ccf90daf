package unnamed

import android.content.Context
import com.eltaria.aiface.database.UserFaceDataBean

/** Stores a face picked again from the face record as the one selected for swaps. */
class UserFaceRecordTask(private val context: Context, private val userFaceDataBean: UserFaceDataBean) : Runnable {
    override fun run() {
        val dao = UserFaceDatabaseHolder.instance.getDatabase(context)?.userFaceDao() ?: return
        dao.queryAll().filter { it.isSelect }.forEach { dao.update(it.copy(isSelect = false)) }
        userFaceDataBean.isSelect = true
        dao.insert(userFaceDataBean)
    }
}
