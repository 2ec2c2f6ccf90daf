package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.test.rommatch.R;
import com.test.rommatch.activity.HosGuideActivity;

import java.util.Objects;

public final class HosGuideImageBinder implements ValueConsumer {
    public final HosGuideActivity activity;

    @Override
    public final void accept(Object it) {
        HosGuideActivity activity = this.activity;
        LottieAnimationView it2 = (LottieAnimationView) it;
        Objects.requireNonNull(activity);
        it2.setImageAssetsFolder(StringDecoder.decode(""));
        String appName = AppInfoUtils.getAppLabel(activity.getApplicationContext(), activity.getPackageName());
            switch (HosGuideActivity.guideType) {
                case 2: {
                    it2.setAnimation(StringDecoder.decode(""));
                    Drawable icon = AppInfoUtils.loadAppIcon(activity.getApplicationContext(), activity.getPackageName());
                    TextView tvName = (TextView) activity.findViewById(R.id.tv_name);
                    NullableHolder of = NullableHolder.of(tvName);
                    of.ifPresent(new ValueConsumer() {
                        @Override
                        public void accept(Object textView) {
                            ((TextView) textView).setText(StringDecoder.decode("") + appName + StringDecoder.decode(""));
                        }
                    });
                    TextView tvName1 = (TextView) activity.findViewById(R.id.tv_name1);
                    NullableHolder of2 = NullableHolder.of(tvName1);
                    of2.ifPresent(new ValueConsumer() {
                        @Override
                        public void accept(Object textView) {
                            ((TextView) textView).setText(StringDecoder.decode("") + appName + StringDecoder.decode(""));
                        }
                    });
                    NullableHolder.of((ImageView) activity.findViewById(R.id.iv_icon)).ifPresent(new ValueConsumer(){
                        @Override
                        public void accept(Object imageView) {
                            ((ImageView) imageView).setImageDrawable(icon);
                        }
                    });

                    break;
                }
                case 3: {
                    LottieAnimationView lv_tip2 = (LottieAnimationView) activity.findViewById(R.id.lv_tip2);
                    TextView tv_name3 = activity.findViewById(R.id.tv_name3);
                    TextView tv_name4 = activity.findViewById(R.id.tv_name4);
                    TextView tv_name1 = activity.findViewById(R.id.tv_name1);
                    TextView tv_name2 = activity.findViewById(R.id.tv_name2);

                    it2.setImageAssetsFolder(StringDecoder.decode(""));
                    it2.setAnimation(StringDecoder.decode(""));

                    tv_name1.setText(StringDecoder.decode("") + appName + StringDecoder.decode(""));
                    tv_name1.setVisibility(View.VISIBLE);
                    tv_name2.setText(StringDecoder.decode("") + appName + StringDecoder.decode(""));
                    tv_name2.setVisibility(View.VISIBLE);
                    tv_name3.setText(StringDecoder.decode("") + appName + StringDecoder.decode(""));
                    tv_name4.setText(StringDecoder.decode("") + appName + StringDecoder.decode(""));

                    lv_tip2.setImageAssetsFolder(StringDecoder.decode(""));
                    lv_tip2.setAnimation(StringDecoder.decode(""));

                    VisibilityAnimatorListener listener = new VisibilityAnimatorListener(activity, tv_name3, tv_name4);
                    lv_tip2.addAnimatorUpdateListener(listener);
                    lv_tip2.playAnimation();
                    break;
                }
                default:
                    it2.setAnimation(StringDecoder.decode(""));
        }
        it2.playAnimation();

    }

    public HosGuideImageBinder(HosGuideActivity activity) {
        this.activity = activity;
    }
}
