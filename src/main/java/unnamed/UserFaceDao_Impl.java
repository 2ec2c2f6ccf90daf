/*
 * Implements UserFaceDao over Room for the user_face_bean table, with the columns id, imgUrl and
 * isSelect. The constructor builds three statement adapters once, for insert, delete and update.
 * Each write runs in its own transaction that is marked successful only after the adapter returns.
 * Both queries read the rows in id order through readAll. One runs once; the other is LiveData
 * that Room reruns when the table changes.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.eltaria.aiface.database.UserFaceDataBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** What Room's annotation processor would generate for UserFaceDao (no processor runs in this build). */
public final class UserFaceDao_Impl implements UserFaceDao {
  /**
   * Shared by both queries, so they return rows in the same order.
   */
  private static final String QUERY_ALL = "SELECT * FROM user_face_bean ORDER BY id";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserFaceDataBean> __insertionAdapterOfUserFaceDataBean;

  private final EntityDeletionOrUpdateAdapter<UserFaceDataBean> __deletionAdapterOfUserFaceDataBean;

  private final EntityDeletionOrUpdateAdapter<UserFaceDataBean> __updateAdapterOfUserFaceDataBean;

  public UserFaceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserFaceDataBean = new EntityInsertionAdapter<UserFaceDataBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a new bean with id 0 gets its row id from the
        // database. OR ABORT makes a duplicate id fail the insert instead of replacing the row.
        return "INSERT OR ABORT INTO `user_face_bean` (`id`,`imgUrl`,`isSelect`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final UserFaceDataBean entity) {
        bindEntity(statement, entity);
      }
    };
    this.__deletionAdapterOfUserFaceDataBean = new EntityDeletionOrUpdateAdapter<UserFaceDataBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `user_face_bean` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final UserFaceDataBean entity) {
        // The row to delete is matched by id alone, whatever the other fields hold.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfUserFaceDataBean = new EntityDeletionOrUpdateAdapter<UserFaceDataBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameters 1 to 3 are the new values and 4 is the key. Both ids come from the same bean,
        // so the id is set to itself.
        return "UPDATE OR ABORT `user_face_bean` SET `id` = ?,`imgUrl` = ?,`isSelect` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final UserFaceDataBean entity) {
        bindEntity(statement, entity);
        // The key goes after the shared columns. An id with no row updates nothing and does not
        // throw.
        statement.bindLong(4, entity.getId());
      }
    };
  }

  /**
   * Binds the parameter order id, imgUrl, isSelect used by both the insert and update SQL.
   * isSelect is stored as 1 or 0, and a null imgUrl is stored as SQL NULL.
   */
  private static void bindEntity(final SupportSQLiteStatement statement, final UserFaceDataBean entity) {
    statement.bindLong(1, entity.getId());
    if (entity.getImgUrl() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getImgUrl());
    }
    statement.bindLong(3, entity.isSelect() ? 1 : 0);
  }

  @Override
  public void insert(final UserFaceDataBean userFace) {
    // The transaction is ended in finally. If the insert throws, it is rolled back because it was
    // never marked successful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserFaceDataBean.insert(userFace);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserFaceDataBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserFaceDataBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserFaceDataBean bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserFaceDataBean.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Column indexes are found by name once; a missing column throws. Any non-zero isSelect reads as
   * true.
   */
  private static List<UserFaceDataBean> readAll(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
    final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
    final List<UserFaceDataBean> _result = new ArrayList<UserFaceDataBean>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final String _tmpImgUrl = _cursor.isNull(_cursorIndexOfImgUrl) ? null : _cursor.getString(_cursorIndexOfImgUrl);
      _result.add(new UserFaceDataBean(_cursor.getInt(_cursorIndexOfId), _tmpImgUrl, _cursor.getInt(_cursorIndexOfIsSelect) != 0));
    }
    return _result;
  }

  @Override
  public List<UserFaceDataBean> queryAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(QUERY_ALL, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread without a transaction. The cursor and the pooled
    // statement are released even when reading fails.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UserFaceDataBean>> queryAllLive() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(QUERY_ALL, 0);
    // While the LiveData is observed, the callable reruns on each reported change to
    // user_face_bean.
    return __db.getInvalidationTracker().createLiveData(new String[] {"user_face_bean"}, false, new Callable<List<UserFaceDataBean>>() {
      @Override
      public List<UserFaceDataBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every rerun reuses the statement, so it is released only when the callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
