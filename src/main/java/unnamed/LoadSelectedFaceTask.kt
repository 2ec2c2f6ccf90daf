/*
 * Reads all stored faces and passes the first one marked as selected to the callback. It passes
 * null when the database, DAO or a selected face is missing. The callback runs on whichever thread
 * runs this task.
 */
package unnamed

import android.content.Context
import com.eltaria.aiface.database.UserFaceDataBean

class LoadSelectedFaceTask(private val context: Context, private val callBack: (UserFaceDataBean?) -> Unit) : Runnable {
    override fun run() {
        val imgArray = UserFaceDatabaseHolder.getDatabase(context)?.userFaceDao()?.queryAll()?.filter {
            it.isSelect
        }
        if (!imgArray.isNullOrEmpty()) {
            callBack(imgArray[0])
        } else {
            callBack(null)
        }
    }
}
