/*
 * Takes a SupportSQLiteDatabase and returns a boxed Boolean that is true when the database's
 * version is below upgradeVersion. Any other input throws ClassCastException.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class UpgradeNeededFunction implements Function {
    public final int upgradeVersion;

    @Override
    public final Object apply(Object obj) {
        SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) obj;
        int i = this.upgradeVersion;
        return supportSQLiteDatabase.needUpgrade(i);
    }

    public UpgradeNeededFunction(int i) {
        this.upgradeVersion = i;
    }
}
