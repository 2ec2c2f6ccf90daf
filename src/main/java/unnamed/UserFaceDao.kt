/*
 * Room data access for the user_face_bean table. Both queries return every row ordered by id: one
 * as a plain list, and one as LiveData that re-emits when the table changes. It also inserts,
 * updates and deletes single rows.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.eltaria.aiface.database.UserFaceDataBean

@Dao
interface UserFaceDao {
    @Query("SELECT * FROM user_face_bean ORDER BY id")
    fun queryAll(): List<UserFaceDataBean>

    @Query("SELECT * FROM user_face_bean ORDER BY id")
    fun queryAllLive(): LiveData<List<UserFaceDataBean>>

    @Insert
    fun insert(userFace: UserFaceDataBean)

    @Update
    fun update(bean: UserFaceDataBean)

    @Delete
    fun delete(bean: UserFaceDataBean)
}
