/*
 * Inflates a permission guide layout into this FrameLayout and keeps its three layout containers
 * and its text and image views in public fields for callers to fill. At construction it fills both
 * app-name texts from the app's own label.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.test.rommatch.R;

import unnamed.AppInfoUtils;
import unnamed.StringDecoder;

public class GuideToastView extends FrameLayout {

    public int guideType = 0;

    public View normalLayout;
    public View vivoLayout;
    public View hwLayout;

    public TextView contentText;
    public ImageView logoImage;
    public ImageView logoTipsImage;
    public TextView appNameTipsText;
    public TextView appNameText;
    public TextView permissionNameTipsText;
    public TextView permissionNameText;

    public GuideToastView(@NonNull Context context) {
        // The shorter constructors delegate with null attributes and style 0, so inflation always
        // runs in the three-argument one.
        this(context, null);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this with attachToRoot true adds the inflated views as children, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.permissionsdk_guide_toast_view, this, true);
        normalLayout = findViewById(R.id.normalLayout);
        vivoLayout = findViewById(R.id.vivoLayout);
        hwLayout = findViewById(R.id.hwLayout);
        contentText = findViewById(R.id.content);
        logoImage = findViewById(R.id.logo);
        logoTipsImage = findViewById(R.id.logo_tips);
        appNameTipsText = findViewById(R.id.appNameTips);
        appNameText = findViewById(R.id.appName);
        permissionNameTipsText = findViewById(R.id.permissionNameTips);
        permissionNameText = findViewById(R.id.permissionName);

        // Label of this app's own package. The tips text wraps it between two fixed strings, while
        // appNameText shows it alone.
        String appName = AppInfoUtils.getAppLabel(context, context.getPackageName());
        appNameTipsText.setText(StringDecoder.decode("") + appName + StringDecoder.decode(""));
        appNameText.setText(appName);
    }
}
