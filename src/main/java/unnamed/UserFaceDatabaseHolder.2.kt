/*
 * Lazily builds a single Room database named user_face_database and keeps it in a static field for
 * reuse.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import com.eltaria.aiface.database.UserFaceDatabase

object UserFaceDatabaseHolder {
    @JvmField
    var database: UserFaceDatabase? = null

    @Synchronized
    fun getDatabase(context: Context): UserFaceDatabase? {
        if (database == null) {
            database = Room.databaseBuilder(
                context,
                UserFaceDatabase::class.java,
                "user_face_database"
            ).build()
        }
        return database
    }
}
