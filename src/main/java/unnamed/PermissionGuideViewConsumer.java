/*
 * Consumer that takes a LottieAnimationView from PermissionGuideActivity, shows it and plays an
 * animation on it. When the activity has its MIUI permission guide layout, it also shows that
 * layout and fills four text views with the app name from RomPermissionManager. The first text
 * gets the bare name, and the other three get the name between decoded text.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionGuideActivity;

import java.util.Objects;

public final class PermissionGuideViewConsumer implements ValueConsumer {
   public final PermissionGuideActivity activity;

   public PermissionGuideViewConsumer(PermissionGuideActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void accept(Object value) {
      PermissionGuideActivity activity = this.activity;
      // The value must be a LottieAnimationView; anything else fails this cast.
      LottieAnimationView view = (LottieAnimationView)value;
      Objects.requireNonNull(activity);
      view.setVisibility(View.VISIBLE);
      ViewGroup group = (ViewGroup)activity.findViewById(R.id.miui_permission_guide_layout);
      // Without the layout the texts are left as they are, but the animation below still starts.
      if (group != null) {
         group.setVisibility(View.VISIBLE);
         activity.nameText1.setText(RomPermissionManager.appName);
         activity.nameText2.setText(UnmodName.decode("") + RomPermissionManager.appName + UnmodName.decode(""));
         activity.nameText3.setText(UnmodName.decode("") + RomPermissionManager.appName + UnmodName.decode(""));
         activity.nameText4.setText(UnmodName.decode("") +  RomPermissionManager.appName + UnmodName.decode(""));
      }

      // The asset is set before playAnimation so that the new animation is the one that plays.
      view.setAnimation(UnmodName.decode(""));
      view.playAnimation();
   }
}
