/*
 * Holds a single lazily built Room database for user faces, shared through this object.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import com.eltaria.aiface.database.UserFaceDatabase

object UserFaceDatabaseHolder {
    @JvmField
    var database: UserFaceDatabase? = null

    val instance: UserFaceDatabaseHolder get() = this

    // Builds the Room database on first use and reuses it afterwards
    @Synchronized
    fun getDatabase(context: Context): UserFaceDatabase? {
        // The check runs under the object's lock, so concurrent first calls build only one
        // database; later calls ignore the context they pass.
        if (database == null) {
            database = Room.databaseBuilder(
                context, UserFaceDatabase::class.java, "user_face_database2"
            ).build()
        }
        return database
    }
}
