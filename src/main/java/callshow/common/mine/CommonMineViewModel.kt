/*
 * An application-scoped AndroidViewModel with no state or methods of its own.
 */
package callshow.common.mine

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class CommonMineViewModel(application: Application): AndroidViewModel(application) {
}
