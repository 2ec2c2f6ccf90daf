/*
 * Resets the login state on completion, then passes the completion on to an optional next
 * listener.
 */
package unnamed

class ChainedCompletionListener(private val next: CompletionListener?) :
    CompletionListener {
    override fun onComplete() {
        Constants.setLoggedIn(false)
        Constants.setUserId("")
        val kv = Constants.storageKey
        CacheStore.mmkv.encode(kv, false)
        // With no next listener the chain ends here, after the local reset above has already run.
        if (next != null) {
            next.onComplete()
        }
        if (Math.floorDiv(
12,
10
                ) < 0
        ) {
            println("no, I am going to eat launch")
        }
    }
}
