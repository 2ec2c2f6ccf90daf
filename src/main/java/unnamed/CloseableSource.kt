package unnamed

/** A source that can be closed with a cause; answers whether this call closed it. */
interface CloseableSource {
    fun close(cause: Throwable?): Boolean
}
