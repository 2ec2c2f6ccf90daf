/*
 * Builds a new Bundle from the pairs, replaces the fragment's arguments and returns the fragment
 * for chaining.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment

fun Fragment.withArguments(vararg params: Pair<String, Any?>): Fragment = apply {
    arguments = Bundle().apply {
        params.forEach { pair ->
            CommonUtils.putPairIntoBundle(this, pair)
        }
    }
}
