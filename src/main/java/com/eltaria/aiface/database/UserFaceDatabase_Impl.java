/*
 * Builds Room's open helper for the single user_face_bean table and supplies the DAO. The delegate
 * creates the table and Room's master row on first open, and validates the stored table against
 * the expected columns. It drops the table only on a destructive migration. clearAllTables empties
 * the table off the main thread, and userFaceDao hands out one lazily built DAO per database
 * instance.
 */
package com.eltaria.aiface.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.UserFaceDao;
import unnamed.UserFaceDao_Impl;

/** What Room's annotation processor would generate for UserFaceDatabase (no processor runs in this build). */
public final class UserFaceDatabase_Impl extends UserFaceDatabase {
  /**
   * Written into room_master_table on creation and passed to RoomOpenHelper as both identity
   * hashes. Room compares the stored value with it when opening, so a stored hash that differs at
   * the same version stops the open.
   */
  private static final String IDENTITY_HASH = "5d3f1c2b7a9e4f60b1c8d2e3f4a5b6c7";

  /**
   * volatile lets the unlocked first check in userFaceDao see an instance that another thread
   * fully built.
   */
  private volatile UserFaceDao _userFaceDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 given to Delegate is the schema version and matches the @Database annotation. A bump
    // there needs a bump here plus a migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names, types and nullability here must agree with the TableInfo built in
        // onValidateSchema, or schema validation fails for databases this code creates.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_face_bean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imgUrl` TEXT, `isSelect` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when Room falls back to a destructive migration. Every stored face is lost,
        // and then each registered callback is told.
        db.execSQL("DROP TABLE IF EXISTS `user_face_bean`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker started before the user callbacks
        // run, so those callbacks can already work through this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The expected shape: id as a not-null INTEGER at primary key position 1, imgUrl as
        // nullable TEXT, and isSelect as a not-null INTEGER holding the Boolean. The table has no
        // foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo("user_face_bean", _columns,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "user_face_bean");
        // Any difference in columns, types, nullability or primary key fails validation, and the
        // message carries both the expected and the found description.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "user_face_bean(com.eltaria.aiface.database.UserFaceDataBean).\n"
              + " Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // A null config.name gives an in-memory database. The factory from the builder's configuration
    // creates the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only user_face_bean is tracked, so observers of DAO queries hear of changes to this one
    // table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_face_bean");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, so callers must clear from a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_face_bean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Sits in finally, so the full WAL checkpoint runs even if the delete failed. VACUUM then
      // shrinks the file, but only when no outer transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the DAO's required converter list so Room can check that every converter it needs
    // was supplied to the builder.
    _typeConvertersMap.put(UserFaceDao.class, UserFaceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so version changes rely on migrations added to the builder or
    // on a destructive fallback.
    return new ArrayList<Migration>();
  }

  @Override
  public UserFaceDao userFaceDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside stops two threads from each building one.
    if (_userFaceDao != null) {
      return _userFaceDao;
    }
    synchronized (this) {
      if (_userFaceDao == null) {
        _userFaceDao = new UserFaceDao_Impl(this);
      }
      return _userFaceDao;
    }
  }
}
