/*
 * Deletes a saved face from the database. If that face was the selected one, it marks the first
 * remaining face as selected, so a selection survives while any face is left.
 */
package unnamed

import android.content.Context
import com.eltaria.aiface.database.UserFaceDataBean

class UserFaceSaveTask(
    private val context: Context,
    private val bean: UserFaceDataBean,
) : Runnable {

    override fun run() {
        // Each step fetches the database again; a null database or dao silently skips that step.
        UserFaceDatabaseHolder.getDatabase(context)?.userFaceDao()
            ?.delete(bean)
        if (bean.isSelect) {
            val queryAll =
                UserFaceDatabaseHolder.getDatabase(context)?.userFaceDao()
                    ?.queryAll()
            if (!queryAll.isNullOrEmpty()) {
                // The first row returned by queryAll becomes the new selection; with no rows left,
                // nothing is selected.
                queryAll[0].isSelect = true
                UserFaceDatabaseHolder.getDatabase(context)?.userFaceDao()
                    ?.update(queryAll[0])
            }
        }
    }
}
