/*
 * Finish listener for a preload task. When the task reports onFinish, it removes the task's entry
 * from the checker's sources map, sets the checker's enabled flag back to true and starts a
 * remaining queued task on the checker's executor.
 */
package unnamed

class DownloadFinishCallback(
    val downloadManager: ProxyCacheChecker,
    val downloadTask: PreloadTask
) : PreloadTask.Listener2 {
    override fun onStart() {
    }

    override fun onSuccess() {
    }

    override fun onFail(code: Int, msg: String) {
    }

    override fun onCancel() {
    }

    override fun onFinish() {
        val source = downloadManager.sources.get(downloadTask.url)
        if (source != null) {
            downloadManager.sources.remove(source.url)
        }
        downloadManager.enabled = true
        synchronized(this) {
            val entries: MutableSet<MutableMap.MutableEntry<String, PreloadTask>> =
                downloadManager.sources.entries
            val iterator: MutableIterator<MutableMap.MutableEntry<String, PreloadTask>> =
                entries.iterator()
            // Only the first entry in the map's iteration order is started; if no entries remain,
            // nothing is started.
            if (iterator.hasNext()) {
                val next: MutableMap.MutableEntry<String, PreloadTask> =
                    iterator.next()
                next.value.start(downloadManager.executor)
            }
        }
    }
}
