/*
 * Reads all stored user faces and keeps those marked selected. It passes the first to the
 * callback, or null when the database, the query or the filter yields nothing.
 */
package unnamed

import android.content.Context

import com.eltaria.aiface.database.UserFaceDataBean

class SelectedFaceLoader(
    private val context: Context,
    private val callBack: (UserFaceDataBean?) -> Unit
) : Runnable {
    override fun run() {
        val all = UserFaceDatabaseHolder.instance.getDatabase(context)
            ?.userFaceDao()
            ?.queryAll()
            ?.filter { it.isSelect }

        if (!all.isNullOrEmpty()) {
            // If several faces are marked selected, only the first in query order is used.
            callBack(all[0])
            return
        }
        callBack(null)
    }
}
