/*
 * Handles a tap in a bottom sheet listing phone accounts. The account at the tapped position is
 * passed to the active call as the selected account, and the sheet is dismissed.
 */
package unnamed;

import android.telecom.PhoneAccountHandle;

import androidx.appcompat.app.AppCompatDialog;

import com.eltaria.callmodule.ui.activity.CallActivity;
import com.eltaria.callmodule.ui.adapter.PhoneSelectAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public final class PhoneAccountSelectListener implements PhoneSelectAdapter.OnItemClickListener {
   public final List accounts;
   public final BottomSheetDialog dialog;

   public PhoneAccountSelectListener(List accounts, BottomSheetDialog dialog) {
      this.accounts = accounts;
      this.dialog = dialog;
   }

   @Override
   public final void onItemClick(int position) {
      List accounts = this.accounts;
      AppCompatDialog dialog = this.dialog;
      int defaultCode = CallActivity.DEFAULT_CODE;
      // Elements must be PhoneAccountHandle instances and position must lie within the list, or
      // this line throws.
      PhoneAccountHandle handle = (PhoneAccountHandle)accounts.get(position);
      // A null from getActiveCall would throw here, before the dialog is dismissed.
      CallRouteManager.getInstance().getActiveCall().phoneAccountSelected(handle, true);
      dialog.dismiss();
   }
}
