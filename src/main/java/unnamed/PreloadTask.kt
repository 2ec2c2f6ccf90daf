/*
 * Prefetches the first percent of a video through a ProxyCacheServer so that its cache holds that
 * share. start submits the task to an executor once, guarded by started. run checks through the
 * proxy client whether the cache is incomplete and short of the target; if so, preloadBytes reads
 * through the proxy URL until it reaches the target or is cancelled. Results go to Listener2, and
 * run clears started and cancelled when it ends, so the task can be submitted again.
 */
package unnamed

import com.danikula.videocache.ProxyCacheException
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import kotlin.math.abs

/**
 * 下载任务
 */
class PreloadTask : Runnable {

    /**
     * Checked at the start of run and after each read chunk.
     */
    var cancelled = false //是否被cancel
    var started = false   //是否在running
    /**
     * Target share from 0 to 100; for example, 30 on a 1,000,000-byte file gives a 300,000-byte
     * target.
     */
    var percent = 0 //预加载%多少
    var url: String = ""
    lateinit var listener: Listener2
    lateinit var cacheProxy: ProxyCacheServer

    interface Listener2 {
        fun onStart()
        fun onSuccess()
        fun onFail(code: Int, url: String)
        fun onFinish()
        fun onCancel()
    }

    fun start(mExecutorService: ExecutorService) {
        // Repeat calls are ignored until run finishes and clears started.
        if (started) {
            return
        }
        started = true
        try {
            mExecutorService.submit(this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun preloadBytes(total: Long) {
        var connection: HttpURLConnection? = null
        // Byte offset at which reading stops, truncated to Int.
        val end = (total * (percent / 100.0)).toInt()
        try {
            val cacheUrl: String = cacheProxy.getProxyUrl(url)
            connection = URL(cacheUrl).openConnection() as HttpURLConnection
            connection.setConnectTimeout(5000)
            connection.setReadTimeout(5000)
            // Sets a request header formatted with 0 and end as the bounds.
            connection.setRequestProperty(StringDecoder.decode(""), String.format(StringDecoder.decode(""), 0, end))
            val inputStream: InputStream = BufferedInputStream(connection.inputStream)
            val buffer = ByteArray(8192)
            var read = -1
            var sum: Int = read
            while (inputStream.read(buffer).also { read = it } != -1) {
                sum += read
                // A cancel also reports onSuccess; reading stops at the first chunk that reaches
                // end.
                if (cancelled || sum >= end) {
                    listener.onSuccess()
                    break
                }
            }
            // nothing was read: drop the cache file and report the failure
            if (sum == -1) {
                val file: File = cacheProxy.getCacheFile(url)
                if (file.exists()) {
                    file.delete()
                }
                listener.onFail(-1, url)
            }
        } catch (e: java.lang.Exception) {
            // Any exception reports code -2; finally still disconnects and calls onFinish.
            listener.onFail(-2, url)
        } finally {
            connection?.disconnect()
            listener.onFinish()
        }
    }

    override fun run() {
        // onStart is skipped when no listener has been set yet.
        if (::listener.isInitialized) {
            listener.onStart()
        }
        if (!cancelled) {
            try {
                var proxyCacheUtils = cacheProxy.getClient(url).getProxy()
                if (!proxyCacheUtils.cache.isCompleted()) {
                    val totalLength = proxyCacheUtils.source.length()
                    // Skips the download when the cache already holds the target share of the
                    // absolute source length.
                    if (proxyCacheUtils.cache.available() < abs(totalLength) * (percent / 100.0))
                        preloadBytes(abs(totalLength))
                }
            } catch (e: ProxyCacheException) {
                e.printStackTrace()
            }
        }
        // Reset on every path so that a later start can submit the task again.
        started = false
        cancelled = false
    }
}
