/*
 * Abstract base declaring only a data type T and a View type V.
 */
package unnamed

import android.view.View

abstract class ViewHolderBase<T : Any?, V : View?>
