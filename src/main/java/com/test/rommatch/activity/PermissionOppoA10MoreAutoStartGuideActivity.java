/*
 * Shows a three-step guide screen whose tip texts are rendered from HTML string resources, the
 * last one naming the running app. Half a second after creation it posts a runnable built from
 * this activity and its task id. onClick closes the screen and then reports the click to the
 * analytics helper.
 */
package com.test.rommatch.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.A10MoveTaskRunnable;
import unnamed.AppInfoUtils;
import unnamed.TaskRunner;

public class PermissionOppoA10MoreAutoStartGuideActivity extends AppCompatActivity {

    final Handler handler = new Handler();
    final List<ObjectAnimator> animators = new ArrayList<>(10);

    @SensorsDataInstrumented
    public void onClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Label of this app's own package; it is used only as the format argument of the third
        // tip.
        String appLabel = AppInfoUtils.getAppLabel(getApplicationContext(), getPackageName());
        setContentView(R.layout.activity_permission_open_oppo_a10_autostart_guide1);
        TextView tipsText1 = findViewById(R.id.tips_tv1);
        tipsText1.setText(
                HtmlCompat.fromHtml(getString(R.string.oppoa10_start_1), HtmlCompat.FROM_HTML_MODE_LEGACY)
        );
        TextView tipsText2 = findViewById(R.id.tips_tv2);
        tipsText2.setText(
                HtmlCompat.fromHtml(getString(R.string.oppoa10_start_2), HtmlCompat.FROM_HTML_MODE_LEGACY)
        );
        TextView tipsText3 = findViewById(R.id.tips_tv3);
        tipsText3.setText(
                HtmlCompat.fromHtml(getString(R.string.oppoa10_start_3, appLabel), HtmlCompat.FROM_HTML_MODE_LEGACY)
        );
        int taskId = getTaskId();
        A10MoveTaskRunnable moveTaskRunnable = new A10MoveTaskRunnable(this, taskId);
        // Posted on the shared TaskRunner.HANDLER, not on this activity's handler field, to run
        // 500 ms after onCreate with the task id read just above.
        TaskRunner.HANDLER.postDelayed(moveTaskRunnable, 500);
    }

}
