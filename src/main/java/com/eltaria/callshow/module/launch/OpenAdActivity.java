/*
 * Shows a single start-up ad for a routed ad position, then opens `MainActivity`. Route injection
 * replaces the field's default position, which is passed to `StartupView.loadAd` with
 * `showRequested` already set. When the view calls `onFinish`, the main screen is started and this
 * one finished. The back key does nothing in between.
 */
package com.eltaria.callshow.module.launch;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltaria.callshow.main.MainActivity;
import com.eltaria.callshow.view.StartupView;
import com.evanescbarren.exhor.R;

import unnamed.CommonUtils;
import unnamed.StringDecoder;

/**
 * 单独的开屏广告页，显示完毕直接到首页
 */
@Route(path = "/launch/OpenAdActivity")
public class OpenAdActivity extends AppCompatActivity implements StartupView.FinishCallback {

    /**
     * 广告位ID
     */
    @Autowired
    public String adPosition = StringDecoder.decode("");

    public StartupView startupView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringDecoder.decode("");
        StringDecoder.decode("");
        // Injection must precede `loadAd`, or the field's default position is used.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.bcsr);
        CommonUtils.setLightStatusBar(this, false);

        startupView = findViewById(R.id.startupview);
        startupView.setFinishCallback(this);
        startupView.showRequested = true;
        // `onFinish` is reached only through `StartupView.finishAd`.
        startupView.loadAd(adPosition);
    }

    @Override
    public void onBackPressed() { }

    @Override
    public void onFinish() {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The main screen is started before this activity finishes, so leaving the ad leads to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void show() {

    }
}
