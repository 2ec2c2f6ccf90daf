/*
 * Shows a panel with a phone number, a call time, call, SMS and close buttons and an ad view, and
 * sends the user's choices to an IdleActionListener. A tap on the root or close button closes, and
 * the call and SMS buttons map to their own callbacks. Every tap that reaches onClick is passed to
 * the analytics helper.
 */
package com.eltaria.callmodule.call;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltaria.callmodule.R;
import com.eltaria.callmodule.ui.view.AdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.AdClickRunnable;

public class IdleView extends FrameLayout implements View.OnClickListener {

    public View rootView;
    public View idleView;
    public TextView phoneNumberView;
    public TextView callTimeView;
    public ImageView smsButton;
    public ImageView callButton;
    public ImageView closeButton;
    public AdView adView;

    public IdleActionListener actionListener;


    public IdleView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public IdleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public IdleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called by each constructor, so each instance inflates and wires its layout once.
     */
    public final void initViews() {
        addView(LayoutInflater.from(getContext()).inflate(R.layout.view_idle, null));
        rootView = findViewById(R.id.root_view);
        idleView = findViewById(R.id.idle_view);
        closeButton = findViewById(R.id.btn_close);
        phoneNumberView = findViewById(R.id.tv_phone_number);
        callTimeView = findViewById(R.id.tv_call_time);
        callButton = findViewById(R.id.btn_call);
        smsButton = findViewById(R.id.btn_sms);

        rootView.setOnClickListener(this);
        // idleView gets a listener though onClick has no branch for it: being clickable, it takes
        // taps inside the panel, so only taps on the surrounding root reach actionClose.
        idleView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        adView = findViewById(R.id.fry_ad_AdView);
        // Ad clicks go through an AdClickRunnable holding this view, not through onClick.
        adView.setOnClick(new AdClickRunnable(this));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // With no listener set, the tap is only tracked.
        if (v.getId() == R.id.root_view || v.getId() == R.id.btn_close) {
            if(actionListener != null) {
                actionListener.actionClose();
            }
        } else if (v.getId() == R.id.btn_call) {
            if(actionListener != null) {
                actionListener.actionCall();
            }
        } else if (v.getId() == R.id.btn_sms) {
            if(actionListener != null) {
                actionListener.actionSms();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnUserActionListener(IdleActionListener listener) {
        this.actionListener = listener;
    }


    /**
     * onClick never calls onAdClick; only the other three callbacks come from button taps.
     */
    public interface IdleActionListener {
        void actionClose();
        void actionCall();
        void actionSms();
        void onAdClick();
    }
}
