/*
 * Kotlin shorthands that show each LiveData value in a TextView and turn a lambda into a click
 * listener.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.eltaria.base.ext.live.observeLive

fun TextView.bindText(live: LiveData<String>) = observeLive(live) { text = it }

fun View.clicks(block: (View) -> Unit) = setOnClickListener { block(it) }
