/*
 * Adapts a Kotlin function to a LiveData Observer by forwarding each value to it.
 */
package unnamed

import androidx.lifecycle.Observer

class LiveObserverAdapter<T>(
    val function: (T) -> Unit,
) : Observer<T> {
    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
