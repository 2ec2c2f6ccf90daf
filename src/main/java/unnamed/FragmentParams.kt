package unnamed

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** A fragment argument read under [key], as the fragment's property. */
@Suppress("UNCHECKED_CAST")
fun <T> params(key: String): ReadOnlyProperty<Fragment, T> = ReadOnlyProperty { fragment, _ -> fragment.arguments?.get(key) as T }
