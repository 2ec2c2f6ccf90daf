package unnamed;

import android.view.View;

import com.eltaria.aiface.activity.FIxPictureUploadActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

// PictureUploadClickListener 实现了 View.OnClickListener 接口
public final class PictureUploadClickListener implements View.OnClickListener {
    // 用于存储唯一的 PictureUploadClickListener 实例
    public static final PictureUploadClickListener INSTANCE = new PictureUploadClickListener();

    // 覆写 onClick 方法，处理视图的点击事件
    @Override
    public final void onClick(View view) {
        // 声明一个 int 类型的变量 sig
        int sig;
        // 将 FIxPictureUploadActivity.initFlag 赋值给 sig
        sig = FIxPictureUploadActivity.initFlag;
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
