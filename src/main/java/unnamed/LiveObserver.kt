/*
 * Adapts a plain function into a LiveData observer, passing each changed value straight through.
 */
package unnamed

import androidx.lifecycle.Observer

class LiveObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
