/*
 * Dismisses the dialog on any emitted value, allowing state loss so it still works after state is
 * saved.
 */
package unnamed

import androidx.lifecycle.Observer
import com.eltaria.callmodule.fakepage.dialog.BaseFakeVirtualCallTipDialog

class DismissDialogObserver(val dialog: BaseFakeVirtualCallTipDialog<*>) : Observer<String> {
    override fun onChanged(value: String) {
        dialog.dismissAllowingStateLoss()
    }
}
