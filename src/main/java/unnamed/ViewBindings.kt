package unnamed

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.telravik.tool.base.live.Live

fun View.setOnClick(block: (View) -> Unit) = clicks(block)

/** A click listener that ignores a second click within half a second. */
fun View.setSafeClick(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500L) {
            last = now
            block(it)
        }
    }
}

/** Shows each value of the live text in this view. */
fun TextView.bindLive(live: Live<String>) = live.observeForever { text = it }
