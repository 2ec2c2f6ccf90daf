package com.test.rommatch.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The HarmonyOS auto-start guide; launchMode tells how it was opened. */
public class HosAutoStartGuideActivity extends AppCompatActivity {
    public static int launchMode;
}
