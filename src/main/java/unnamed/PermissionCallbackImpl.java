/*
 * Mirrors progress of an automatic permission repair run into the permission list screen, through
 * the fragment reached via actionListener. The callbacks that use actionListener cast it to
 * FragmentActionListener. onPermissionProcessing marks a permission with state 2.
 * onPermissionResult records 1 or 0, updates the matching list row and counts the step. onFinished
 * stops and releases the repair task, finishes the screen and reports a summary event. onError
 * turns RomPermissionManager off. While actionListener is null the screen is left untouched.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.fragment.PermissionListFragment;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PermissionCallbackImpl implements FixConfig {
   public FixConfig.Listener listener = null;
   /**
    * Must be a FragmentActionListener when set, because callbacks cast it without checking. Null
    * makes the callbacks skip every screen update.
    */
   public FixConfig.ActionListener actionListener = null;

   @Override
   public void onError(int code) {
      // The manager is disabled even when no actionListener is attached.
      RomPermissionManager.setEnabled(false);
      if (this.actionListener != null) {
         Objects.requireNonNull((FragmentActionListener) this.actionListener);
      }
   }

   @Override
   public void onFinished(boolean success) {
      if (this.actionListener != null) {
         FragmentActionListener callback = (FragmentActionListener) this.actionListener;
         // The repair task is stopped, then the screen is finished with a true result, and only
         // then is the task released.
         callback.fragment.stopRepairTask();
         callback.fragment.finishWithResult(true);
         callback.fragment.repairTask.release();
         // The event payload records whether all default permissions ended up granted, along with
         // the stored preference value, device model and OS release.
         boolean allGranted = RomPermissionHelper.areAllDefaultPermissionsGranted();
         JSONObject params = new JSONObject();

         try {
            params.put(StringDecoder.decode(""), allGranted);
            params.put(StringDecoder.decode(""), false);
            params.put(StringDecoder.decode(""), SharedPrefsReader.read());
            params.put(StringDecoder.decode(""), Build.MODEL);
            params.put(StringDecoder.decode(""), Build.VERSION.RELEASE);
            // With a pending key, the payload carries true and the key. Without one it carries
            // false and an empty string, so the same fields are always present.
            String pendingKey = RomPermissionManager.getInstance().pendingKey;
            if (pendingKey != null) {
               params.put(StringDecoder.decode(""), true);
               params.put(StringDecoder.decode(""), pendingKey);
            } else {
               params.put(StringDecoder.decode(""), false);
               params.put(StringDecoder.decode(""), "");
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }

         DeviceInfoHelper.trackEvent(StringDecoder.decode(""), params);
         callback.fragment.stateRestored = false;
      }
   }

   @Override
   public void onPermissionResult(ChannelConfig ch, boolean granted, int reason) {
      if (this.actionListener != null) {
         FragmentActionListener callback = (FragmentActionListener) this.actionListener;
         Objects.requireNonNull(callback);
         // A null channel skips every update, including the step count.
         if (ch != null) {
            StringDecoder.decode("");
            Objects.requireNonNull(callback.fragment.repairTask);
            int vivoFlag;
            // The flag is 1 only when both brand checks in PhoneBrandUtils pass.
            if (PhoneBrandUtils.isVivo() && PhoneBrandUtils.oppoRomFlag) {
               vivoFlag = 1;
            } else {
               vivoFlag = 0;
            }

            // The guide toast text is refreshed only under that flag, only before the repair task
            // has started, and only if a toast exists.
            if (vivoFlag != 0 && !callback.fragment.repairTaskStarted) {
               String message = StringDecoder.decode("");
               if (RomGuideToast.toast != null) {
                  RomGuideToast.updateToast(message, false);
               }
            }

            // Both the repair task and the activity receive 1 for granted and 0 for denied, keyed
            // by the channel index.
            callback.fragment.repairTask.updateState(ch.index, granted ? 1 : 0);
            if (callback.fragment.getActivity() != null) {
               ((PermissionListActivity)callback.fragment.getActivity()).updatePermissionState(ch.index, granted ? 1 : 0);
            }

            // Find the list position of the permission that was processed
            PermissionListFragment fragment = callback.fragment;
            // The channel index is matched against each permission's permissionType. position
            // counts from 0, so if the third entry matches, foundPosition is 2. With no match it
            // stays -1.
            int permissionType = ch.index;
            int position = -1;
            int foundPosition = -1;

            for(AutoPermission permission : fragment.permissions) {
               ++position;
               if (permission.permissionType == permissionType) {
                  foundPosition = position;
                  break;
               }
            }

            if (foundPosition != -1) {
               // The row uses its own scale, 1 for granted and 3 for denied, and only that one row
               // is redrawn.
               callback.fragment.permissions.get(foundPosition).openState = granted ? 1 : 3;
               callback.fragment.adapter.notifyItemChanged(foundPosition);
            }

            // A mapped code of 0 sends no tracking event for this channel.
            int eventCode = DeviceInfoHelper.mapNetTypeCode(ch.index);
            if (eventCode != 0) {
               DeviceInfoHelper.trackDeviceInfo(StringDecoder.decode(""), eventCode, granted);
            }

            // repairStep advances once per non-null result, whether granted or not.
            callback.fragment.repairStep++;
         }
      }
   }

   @Override
   public void setListener(FixConfig.Listener listener) {
      this.listener = listener;
   }

   @Override
   public void onPermissionProcessing(ChannelConfig chanel) {
      if (this.actionListener != null) {
         FragmentActionListener callback = (FragmentActionListener) this.actionListener;
         // State 2 is set here, distinct from the 1 or 0 that onPermissionResult later writes for
         // the same index.
         callback.fragment.repairTask.updateState(chanel.index, 2);
         if (callback.fragment.getActivity() != null) {
            ((PermissionListActivity)callback.fragment.getActivity()).updatePermissionState(chanel.index, 2);
         }
      }
   }

   @Override
   public void onStep(int reason) {
      if (this.actionListener != null) {
         Objects.requireNonNull((FragmentActionListener) this.actionListener);
      }
   }

   @Override
   public void release() {
   }

   @Override
   public void bindView(View configView) {
   }
}
