/*
 * Background ThreadUtils task that appends one line of text to a file in the application's
 * external files area. Before writing, it deletes the file if it has grown past a size limit, so
 * writing starts over. The context comes from the IModuleSceneAdService found in ServiceRegistry
 * under its canonical class name, and the file name comes from the CacheEntry. Only doInBackground
 * does work; the cancel, failure and success callbacks are empty.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.xiang.yun.common.base.services.IModuleSceneAdService;

import java.io.File;

public class CacheCleanupTask extends ThreadUtils.Task<Object> {

    public final CacheEntry cacheEntry;
    public final String line;

    public CacheCleanupTask(CacheEntry config, String line) {
        this.cacheEntry = config;
        this.line = line;
    }


    @Override
    public void onCancel() {
    }

    @Override
    public void onFail(Throwable throwable) {
    }

    @Override
    public Object doInBackground() throws Throwable {
        Context context = ((IModuleSceneAdService) ServiceRegistry.services.get(IModuleSceneAdService.class
                .getCanonicalName())).getApplication();
        // Without an application context nothing is written and the task ends with a null result.
        if (context == null) return null;
        File cacheDir = new File(context.getExternalFilesDir(StringDecoder.decode("QV1X")), cacheEntry.fileName);
        long dirSize = CommonUtils.getFolderSize(cacheDir);
        // drop the file once it grows beyond 256 MB, then keep appending
        if (cacheDir.exists() && dirSize > 256 * 1024 * 1024) {
            String savePath = cacheDir.getPath();
            if (savePath != null && !"".equals(savePath.trim())) {
                File videoFile = new File(savePath);
                if (videoFile.exists()) {
                    videoFile.delete();
                }
            }
        }
        // The true flag appends, so after a deletion this line begins a new file; each run adds
        // the line plus a newline.
        FileIOUtils.writeFileFromString(cacheDir, line + "\n", true);
        return null;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
