package com.eltaria.callmodule.ui.view;

import android.view.View;

import unnamed.CallRouteManager;

/** Keeps the in-call notification view in step with the call route; absent until a view is attached. */
public class InCallNotifyViewAgent {
    private static InCallNotifyViewAgent instance;
    private final View voiceView;

    private InCallNotifyViewAgent(View voiceView) {
        this.voiceView = voiceView;
    }

    public static InCallNotifyViewAgent getInstance() {
        return instance;
    }

    public void updateVoiceState() {
        voiceView.setSelected(CallRouteManager.getInstance().speakerphoneOn);
    }
}
