package com.test.rommatch.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/** The HarmonyOS permission guide: which guide it shows and the step it has reached. */
public class HosGuideActivity extends AppCompatActivity {
    public static int guideType;
    public static int step;
    public static int state;
    public boolean waiting;

    public static void start(Context context, int type) {
        guideType = type;
        step = 1;
        context.startActivity(new Intent(context, HosGuideActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void advanceStep(HosGuideActivity activity, int nextStep) {
        step = nextStep;
    }
}
