/*
 * Calls DownloadRenameListener's end callback on a task that ended in error. It checks that the
 * partial file stays at its download path and that no file named after the task's tag appears in
 * the service's script folder.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.test.rommatch.service.PermissionDownloadService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** A fix script whose download broke off stays where it was written and doesn't take the finished script's place. */
@RunWith(RobolectricTestRunner.class)
public class ScriptDownloadTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aBrokenDownloadIsNotMovedIntoPlace() throws Exception {
        // Sets the context that OkDownload's classes read from this static field before any task
        // is built.
        OkDownloadProvider.context = RuntimeEnvironment.getApplication();
        PermissionDownloadService service = new PermissionDownloadService();
        // cachedKey is the folder a finished script goes into. A fresh temporary folder means any
        // file found there could only come from this callback.
        service.cachedKey = folder.newFolder("scripts").getPath();
        DownloadTask task = new DownloadTask.Builder("http://localhost/script.js", folder.getRoot().getPath(), "script.part").build();
        task.setTag("script");
        // Two bytes of partial download make sure the file exists when taskEnd runs.
        Files.write(task.getFile().toPath(), new byte[]{1, 2});

        new DownloadRenameListener(service).taskEnd(task, EndCause.ERROR, new IOException("connection reset"));

        assertFalse(new File(service.cachedKey, "script").exists());
        assertTrue(task.getFile().exists());
    }
}
