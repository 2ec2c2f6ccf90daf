/*
 * Shows a long, centered toast whose custom view fills the screen during the automatic permission
 * flow. The layout is picked by RomPermissionManager's state code. Nothing happens until the
 * manager's appContext is set. Just before the new toast is shown, the current guide toast in
 * RomGuideToast is cancelled.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.test.rommatch.R;

import java.util.Objects;

public class ShowToastTask implements Runnable {
   @Override
   public void run() {
      Objects.requireNonNull(RomPermissionManager.getInstance());
      if (RomPermissionManager.appContext != null) {
         Objects.requireNonNull(RomPermissionManager.getInstance());
         LayoutInflater inflater = LayoutInflater.from(RomPermissionManager.appContext);
         int layoutId;
         // Codes 1 to 9 pick a styled layout. 5 and 6 share style5, 7 and 8 share style7, and
         // every other code uses the default layout.
         switch (RomPermissionManager.getInstance().getStateCode()) {
            case 1:
               layoutId = R.layout.toast_auto_permissioning_style1;
               break;
            case 2:
               layoutId = R.layout.toast_auto_permissioning_style2;
               break;
            case 3:
               layoutId = R.layout.toast_auto_permissioning_style3;
               break;
            case 4:
               layoutId = R.layout.toast_auto_permissioning_style4;
               break;
            case 5:
               layoutId = R.layout.toast_auto_permissioning_style5;
               break;
            case 6:
               layoutId = R.layout.toast_auto_permissioning_style5;
               break;
            case 7:
               layoutId = R.layout.toast_auto_permissioning_style7;
               break;
            case 8:
               layoutId = R.layout.toast_auto_permissioning_style7;
               break;
            case 9:
               layoutId = R.layout.toast_auto_permissioning_style9;
               break;
            default:
               layoutId = R.layout.toast_auto_permissioning;
         }

         View view = inflater.inflate(layoutId, null);
         Objects.requireNonNull(RomPermissionManager.getInstance());
         // The root is sized to the screen width and the screen height plus 100 pixels. On a 1080
         // x 2340 display that is 1080 x 2440.
         int width = RomPermissionManager.appContext.getResources().getDisplayMetrics().widthPixels;
         Objects.requireNonNull(RomPermissionManager.getInstance());
         int height = RomPermissionManager.appContext.getResources().getDisplayMetrics().heightPixels;
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height + 100);
         view.findViewById(R.id.root).setLayoutParams(params);
         view.requestLayout();
         Objects.requireNonNull(RomPermissionManager.getInstance());
         Context context = RomPermissionManager.appContext;
         Toast toast = new Toast(context);
         // 17 is Gravity.CENTER, used here with zero x and y offsets.
         toast.setGravity(17, 0, 0);
         toast.setDuration(Toast.LENGTH_LONG);
         toast.setView(view);
         // RomGuideToast.toast must be set by this point, because cancel is called on it without a
         // null check.
         RomGuideToast.toast.cancel();
         toast.show();
      }

   }
}
