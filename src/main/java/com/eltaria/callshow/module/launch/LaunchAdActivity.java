/*
 * Shows a start-up ad on a screen the back key cannot close, and closes once the ad view reports
 * it is done. `onCreate` injects the routed extras, then has `StartupView` load immediately with
 * `showRequested` already set. `onFinish` finishes the activity and, only when `isFlowAd` is true,
 * posts one of two `LiveEventBus` events chosen by `isFlowAdOpen`.
 */
package com.eltaria.callshow.module.launch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltaria.callshow.view.StartupView;
import com.evanescbarren.exhor.R;

import java.util.Objects;

import unnamed.CommonUtils;
import unnamed.ConsentManager;
import unnamed.LiveEventBus;
import unnamed.StringDecoder;

/**
 * 强开屏广告页
 */
@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity implements StartupView.FinishCallback {
    /**
     * 是否是信息流进入
     */
    @Autowired
    public boolean isFlowAd = false;

    /**
     * 信息流弹窗是否开启
     */
    @Autowired
    public boolean isFlowAdOpen = false;

    public StartupView startupView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before `onFinish` reads the flags; without it both stay false and no
        // event is posted.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.bcsr);
        CommonUtils.setLightStatusBar(this, false);

        startupView = findViewById(R.id.startupview);
        startupView.setFinishCallback(this);
        String adPosition = StringDecoder.decode("");
        // Setting `showRequested` before `loadAd` lets the listener finish or show the ad as soon
        // as a result arrives, instead of only recording state.
        startupView.showRequested = true;
        startupView.loadAd(adPosition);
    }

    @Override
    public void onBackPressed() { }

    @Override
    public void onFinish() {
        // `finish` only schedules the activity's end, so the event posts below still run in this
        // call.
        finish();
        if (isFlowAd){
            if (isFlowAdOpen){
                LiveEventBus.postString(StringDecoder.decode(""), "");
            }else {
                Objects.requireNonNull(ConsentManager.Companion);
                LiveEventBus.postString(StringDecoder.decode(""), "");
            }
        }
    }

    @Override
    public void show() {

    }
}
