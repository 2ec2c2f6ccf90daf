/*
 * Wraps a ContentObserver so that content changes delivered on the given handler reach one
 * UriChangeListener; setting a new listener replaces the previous one.
 */
package unnamed

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

class UriChangeObserver(handler: Handler) :
    ContentObserver(handler) {
    private var uriChangeListener: UriChangeListener? = null

    fun setUriChangeListener(listener: UriChangeListener) {
        uriChangeListener = listener
    }

    interface UriChangeListener {
        fun onUriChanged(selfChange: Boolean, uri: Uri?)
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        // 触发 Uri 变化回调
        if (uriChangeListener != null && uri != null) {
            uriChangeListener!!.onUriChanged(selfChange, uri)
        }
    }
}
