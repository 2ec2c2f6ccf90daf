/*
 * Queries all stored user faces and gives the callback true when there are none, false otherwise.
 */
package unnamed

import android.content.Context

class UserFaceCheckTask(private val context: Context, private val callback: (Boolean) -> Unit) : Runnable {
    override fun run() {
        // A missing database or DAO also counts as none.
        val list = UserFaceDatabaseHolder.getDatabase(context)?.userFaceDao()?.queryAll()
        when {
            list.isNullOrEmpty() -> {
                callback.invoke(true)
            }
            else -> {
                callback.invoke(false)
            }
        }
    }
}
