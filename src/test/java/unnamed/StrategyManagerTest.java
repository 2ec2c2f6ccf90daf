/*
 * Asks the shared StrategyManager's loader for a file the test server lacks. It blocks on a future
 * that the callback completes with the branch that ran, then checks that the disk cache holds
 * nothing under the key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eltaria.callshow.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import server.AppServer;

/** A strategy file that the server doesn't have is reported as a failed download, and nothing is cached for it. */
@RunWith(RobolectricTestRunner.class)
public class StrategyManagerTest extends ServerTest {

    @Test
    public void aMissingFileIsAFailedDownload() throws Exception {
        StrategyManager strategies = StrategyManager.Holder.INSTANCE;
        // The callback may arrive on another thread. The future lets the test wait for it, and the
        // ten-second limit on get turns a callback that never comes into a TimeoutException rather
        // than a hang.
        CompletableFuture<String> result = new CompletableFuture<>();
        strategies.loader.fetchStrategy("missing", AppServer.url() + "media/missing.bin", new StringResultCallback<String>() {
            @Override
            public void onSuccess(String path) {
                result.complete("downloaded");
            }

            @Override
            public void onError(String errorMessage) {
                result.complete("failed");
            }
        });

        assertEquals("failed", result.get(10, TimeUnit.SECONDS));
        assertNull(strategies.downloader.diskCache.getExistingFile("missing"));
    }
}
