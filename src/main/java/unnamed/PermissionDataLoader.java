package unnamed;

import android.os.AsyncTask;

/** Reads the downloaded permission list again off the main thread and hands it to the callback. */
public final class PermissionDataLoader {
    public static void load(ValueConsumer callback) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new PermissionLoadTask(RomPermissionManager.appContext, callback));
    }
}
