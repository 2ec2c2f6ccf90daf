/*
 * Builds the singleton that opens the SDK's SQLite database through one SQLiteOpenHelper. The
 * constructor registers its EncryptedDbStore both as the store field and in the inherited daos
 * map, so schema work reaches it. The helper and the initialized flag are set only when
 * AppConfig.context is non-null at the moment the instance is made.
 */
package com.zx.net;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Owns the SDK's database and its record store; opened once AppConfig.context is known. */
public final class DataManager extends DatabaseManager {

    public final EncryptedDbStore store = new EncryptedDbStore();

    private DataManager() {
        store.manager = this;
        daos.put(EncryptedDbStore.class, store);
        if (AppConfig.context != null) {
            // The file name comes from the store and the version from getDbVersion. Raising that
            // version runs every registered DAO's onUpgrade with the old number.
            helper = new SQLiteOpenHelper(AppConfig.context, store.getDbName(), null, getDbVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Creation is run as an upgrade from version 0, so each DAO builds its tables
                    // in one place, onUpgrade.
                    onUpgrade(db, 0, getDbVersion());
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    for (DbHelperBase dao : daos.values()) dao.onUpgrade(db, oldVersion, newVersion);
                }
            };
            initialized.set(true);
        }
    }

    @Override
    public String getTableName() {
        return store.getTableName();
    }

    @Override
    public int getDbVersion() {
        return 1;
    }

    public static final class Holder {
        /**
         * Made on the first access to Holder. If AppConfig.context is still null then, this
         * instance never gets a helper, because the constructor does not run again.
         */
        public static final DataManager instance = new DataManager();
    }
}
