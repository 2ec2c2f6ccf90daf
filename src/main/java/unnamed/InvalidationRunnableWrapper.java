package unnamed;

import android.database.sqlite.SQLiteException;

/** Runs Room's invalidation check, keeping a failing database (full, locked, disk error) from crashing the stat thread. */
public final class InvalidationRunnableWrapper implements Runnable {
    public final StatFlushHandler handler;
    public final Runnable runnable;

    public InvalidationRunnableWrapper(StatFlushHandler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (SQLiteException | IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
