/*
 * Keeps one prefetch task per URL in the checker's sources map. enqueuePrefetch creates a
 * PreloadTask and starts it when the checker is enabled; resolveString cancels that task before
 * returning a proxy URL. manager must be set before either call, and loader before resolveString.
 */
package unnamed

import java.util.ArrayList

object PrefetchManager {
    var pendingKeys: ArrayList<String> = ArrayList()
    lateinit var loader: ProxyCacheServer
    var manager: ProxyCacheChecker? = null

    fun resolveString(url: String): String {
        // With no checker set, the result is an empty string rather than the URL.
        val downloadUpdater = manager ?: return ""
        val prefetchTask = downloadUpdater.sources[url]
        if (prefetchTask != null) {
            // Only a started task is flagged as cancelled, but its listener, if any, is notified
            // either way.
            if (prefetchTask.started) {
                prefetchTask.cancelled = true
            }
            if (prefetchTask.listener != null) {
                prefetchTask.listener.onCancel()
            }
            val complete = downloadUpdater.isCacheComplete(url, prefetchTask.percent)
            if (complete) {
                downloadUpdater.cacheStorage.getProxyUrl(url)
            }
        }
        val proxyUrl = loader.getProxyUrl(url)
        // If the proxy URL is blank, the caller gets back the URL it passed in.
        return if (proxyUrl.isBlank()) url else proxyUrl
    }

    fun enqueuePrefetch(url: String) {
        if (manager != null) {
            // pendingKeys makes a repeated URL a no-op, even when its earlier task was cleared
            // from sources.
            if (pendingKeys.contains(url)) {
                return
            }
            pendingKeys.add(url)
            val downloadUpdater = manager ?: return
            val cacheComplete = downloadUpdater.isCacheComplete(url, 12)
            if (!cacheComplete) {
                val task = PreloadTask()
                task.url = url
                task.percent = 12
                task.cacheProxy = downloadUpdater.cacheStorage
                // Drops all pending tasks once more than six are held.
                if (downloadUpdater.sources.size > 6) {
                    downloadUpdater.sources.clear()
                }
                downloadUpdater.sources[url] = task
                // The listener is attached only after start, and only when enabled; a disabled
                // checker keeps the task registered but idle.
                if (downloadUpdater.enabled) {
                    task.start(downloadUpdater.executor)
                    val listener = DownloadFinishCallback(downloadUpdater, task)
                    task.listener = listener
                }
            }
        }
    }
}
