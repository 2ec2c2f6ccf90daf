/*
 * Two aliases that Java can call; both pass the same key/value pairs to the withArguments
 * extension.
 */
package unnamed

import androidx.fragment.app.Fragment

object FragmentArgs {
    @JvmStatic fun putArgs(fragment: Fragment, vararg params: Pair<String, Any?>) = fragment.withArguments(*params)
    @JvmStatic fun withArgs(fragment: Fragment, vararg params: Pair<String, Any?>) = fragment.withArguments(*params)
}
