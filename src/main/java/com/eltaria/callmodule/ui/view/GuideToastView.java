/*
 * Builds a guide overlay from guide_toast_view with two alternative layouts, each of which shows
 * the app's name, a logo and a permission name. The setters fill the matching views in both
 * layouts, so the content is ready whichever layout the boolean switch method shows. Each setter
 * returns this, so calls can be chained.
 */
package com.eltaria.callmodule.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.eltaria.callmodule.R;

import unnamed.CommonUtils;
import unnamed.StringDecoder;

public class GuideToastView extends FrameLayout {

    private View mNormalLayout;
    private View mVivoLayout;
    private TextView mContentTv;
    private ImageView mLogoIv;
    private TextView mAppNameTv;
    private TextView mPermissionNameTv;
    private TextView mAppNameTipsTv;
    private ImageView mLogoTipsIv;
    private TextView mPermissionNameTipsTv;


    public GuideToastView(@NonNull Context context) {
        this(context, null);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.guide_toast_view, this, true);
        mNormalLayout = findViewById(R.id.normalLayout);
        mVivoLayout = findViewById(R.id.vivoLayout);
        mContentTv = findViewById(R.id.content);
        mLogoIv = findViewById(R.id.logo);
        mLogoTipsIv = findViewById(R.id.logo_tips);
        mAppNameTipsTv = findViewById(R.id.appNameTips);
        mAppNameTv = findViewById(R.id.appName);
        mPermissionNameTipsTv = findViewById(R.id.permissionNameTips);
        mPermissionNameTv = findViewById(R.id.permissionName);
        // The app name is looked up once from the app's own package at construction, and the tips
        // label places it between two decoded text fragments.
        String appName = CommonUtils.getAppNameByPackage(context, context.getPackageName());
        mAppNameTipsTv.setText(StringDecoder.decode("") + appName + StringDecoder.decode(""));
        mAppNameTv.setText(appName);
    }

    /**
     * Plain content goes to the content label and to the permission labels of both layouts; the
     * tips label wraps it in decoded fragments.
     */
    public GuideToastView setContent(CharSequence content) {
        mContentTv.setText(content);
        mPermissionNameTipsTv.setText(StringDecoder.decode("") + content + StringDecoder.decode(""));
        mPermissionNameTv.setText(content);
        return this;
    }

    /**
     * Only mContentTv gets the HTML; the permission labels keep whatever setContent gave them.
     * Legacy mode separates block elements with blank lines.
     */
    public GuideToastView setHtmlContent(String htmlContent) {
        mContentTv.setText(HtmlCompat.fromHtml(htmlContent, HtmlCompat.FROM_HTML_MODE_LEGACY));
        return this;
    }

    /**
     * The same image goes to both logo views so that both layouts match.
     */
    public GuideToastView setLogo(int resId) {
        mLogoIv.setImageResource(resId);
        mLogoTipsIv.setImageResource(resId);
        return this;
    }

    public GuideToastView setLogo(Drawable drawable) {
        mLogoIv.setImageDrawable(drawable);
        mLogoTipsIv.setImageDrawable(drawable);
        return this;
    }

    /**
     * After this call exactly one of the two layouts is visible: the alternate one when the flag
     * is true, the normal one otherwise.
     */
    public GuideToastView switchToVivo(boolean isVivo) {
        if (isVivo) {
            mNormalLayout.setVisibility(GONE);
            mVivoLayout.setVisibility(VISIBLE);
        } else {
            mNormalLayout.setVisibility(VISIBLE);
            mVivoLayout.setVisibility(GONE);
        }
        return this;
    }
}
