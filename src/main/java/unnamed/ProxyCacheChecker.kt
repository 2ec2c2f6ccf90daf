/*
 * Decides whether a URL already has enough local video cache, using the ProxyCacheServer held in
 * ProviderHolder. A finished cache file wins; otherwise the .download temp file is measured
 * against the source length from the proxy client.
 */
package unnamed

import android.content.Context
import com.danikula.videocache.ProxyCacheException
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class ProxyCacheChecker(context: Context) {
    /**
     * Up to three threads, idle ones dropped after 30 seconds; SynchronousQueue queues nothing, so
     * a fourth concurrent task is rejected.
     */
    val executor: ExecutorService = ThreadPoolExecutor(
        0, 3, 30, TimeUnit.SECONDS,
        SynchronousQueue()
    )
    val sources: LinkedHashMap<String, PreloadTask> = LinkedHashMap()

    val cacheStorage: ProxyCacheServer
    var enabled: Boolean = true

    init {
        // The shared provider is filled from PrefetchManager.loader once; if it is still null,
        // construction throws.
        if (ProviderHolder.provider == null)
            ProviderHolder.provider = PrefetchManager.loader

        cacheStorage = ProviderHolder.provider
            ?: throw UninitializedPropertyAccessException(StringDecoder.decode(""))
    }

    /**
     * 传入一个URL以及预定的缓存百分比，判断本地缓存是否已足够。返回true，已有完整缓存或至少percent%的临时缓存；返回false，缓存不足或完整缓存文件过小（已删除）
     */
    fun isCacheComplete(url: String?, percent: Int): Boolean {
        val cacheFile = cacheStorage.getCacheFile(url)
        var result = true
        if (cacheFile.exists()) {
            // Finished files under 1024 bytes are deleted and count as not cached.
            if (cacheFile.length() < 1024) {
                cacheFile.delete()
                result = false
            }
            return result
        }
        val cacheDir = cacheStorage.config.file
        val string = cacheStorage.config
            .dataSource.buildCacheFileName(
                url
            ) + ".download"
        val tempFile = File(cacheDir, string)
        if (tempFile.exists()) {
            try {
                val totalSize = cacheStorage.getClient(url).getProxy().source.length().toDouble()
                val tempSize = tempFile.length().toDouble()
                // Example: percent 30 and a 10,000-byte source need at least 3,000 temp bytes.
                result = tempSize >= (percent.toDouble() / 100.00) * abs(totalSize)
            } catch (e: ProxyCacheException) {
                e.printStackTrace()
                result = false
            }
        } else {
            result = false
        }
        return result
    }
}
