// Stand-in for the maker's SDK com.xiang.yun (not served here): the account-logout page: a hint, then a confirmation.
package com.xiang.yun.component.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import com.blankj.utilcode.util.Utils;

public class LogoutHintActivity extends Activity {
    /** 0: never launched, 1: launched. */
    public static int launchState;
    public View hintView;
    public View confirmView;

    public static void launch() {
        launchState = 1;
        Utils.getApp().startActivity(new Intent(Utils.getApp(), LogoutHintActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        hintView = new FrameLayout(this);
        confirmView = new FrameLayout(this);
        confirmView.setVisibility(View.INVISIBLE);
        root.addView(hintView);
        root.addView(confirmView);
        setContentView(root);
    }
}
