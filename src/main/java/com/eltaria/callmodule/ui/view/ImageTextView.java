/*
 * Provides an icon-plus-label button inflated from view_image_text that callers set up for a
 * single use through one setter. Each setter sets some of the icon, the label text and the
 * container background. setThemeResource and setSettingSuccessResource pick among styles using
 * flags from AppConfigKeys and DeviceInfoHelper read at call time. setThemeResource also adjusts
 * text color, padding, margins and size for some styles.
 */
package com.eltaria.callmodule.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltaria.callmodule.R;

import unnamed.AppConfigKeys;
import unnamed.ChannelUtils;
import unnamed.DeviceInfoHelper;
import unnamed.StringDecoder;

public class ImageTextView extends LinearLayout {
    /**
     * Public so that callers can adjust the label directly beyond what the setters cover.
     */
    public TextView textView;
    private ImageView imageView;
    private LinearLayout llContainer;

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //加载布局 第二个参数this表示加载到当前类
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService
                        (StringDecoder.decode(""));
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // the lookups below find them.
        layoutInflater.inflate(R.layout.view_image_text, this);

        //会得到当前加载到这个View对象里的Layout中的子View对象
        llContainer = findViewById(R.id.ll_btn_container);
        imageView = findViewById(R.id.iv_left_icon);
        textView = findViewById(R.id.tv_content);
    }

    public void setRingtoneTipDialog() {
        imageView.setImageResource(R.drawable.icon_phone_black_24);
        textView.setText(StringDecoder.decode(""));
    }

    public void setGotoVideo() {
        imageView.setImageResource(R.drawable.icon_sys_ad_black_24);
        textView.setText(StringDecoder.decode(""));
    }

    public void setWallpaperOk() {
        // No method in this class makes the icon visible again, so later setters that only change
        // its image leave it hidden.
        imageView.setVisibility(GONE);
        textView.setText(StringDecoder.decode(""));
    }

    /**
     * The background and text depend on isSetted, while the icon is the same in both states.
     */
    public void setWechatResource(boolean isSetted) {
        if (isSetted) {
            llContainer.setBackgroundResource(R.drawable.bg_btn_setted);
            textView.setText(StringDecoder.decode(""));
        } else {
            llContainer.setBackgroundResource(R.drawable.bg_btn_wx_call_gradient_trial_horizontal);
            textView.setText(StringDecoder.decode(""));
        }
        imageView.setImageResource(R.drawable.icon_wechat_black_24);
    }

    public void setWallpaperTextView() {
        imageView.setVisibility(GONE);
        textView.setText(StringDecoder.decode(""));
    }

    public void setThemeResource(boolean isSetted) {
        // isNewTrialStyle adds the 64-bit check to the conditions of isNewDialogStyle, so a true
        // trial style always implies a true dialog style.
        boolean isNewDialogStyle = AppConfigKeys.isKeyMatched() && !DeviceInfoHelper.isChannelReady();
        boolean isNewTrialStyle = AppConfigKeys.isKeyMatched() && DeviceInfoHelper.is64Bit() && !DeviceInfoHelper.isChannelReady();
        // Unset cases: dialog plus trial gets the new gradient; dialog alone gets another gradient
        // plus margins, padding and text size; neither gets the default gradient. The set state
        // only changes background and text.
        if (isSetted) {
            llContainer.setBackgroundResource(R.drawable.bg_btn_setted);
            textView.setText(StringDecoder.decode(""));
        } else {
            if (isNewDialogStyle) {
                textView.setTextColor(Color.parseColor(StringDecoder.decode("")));

                if (isNewTrialStyle) {
                    llContainer.setBackgroundResource(R.drawable.bg_ruyi_new_btn_gradient_trial_horizontal);
                } else {
                    llContainer.setBackgroundResource(R.drawable.bg_ruyi_btn_gradient_trial_horizontal);
                    int hPadding = getResources().getDimensionPixelOffset(R.dimen.base_dp_16);
                    // The margins are only applied when the current layout params are already
                    // MarginLayoutParams, which needs the view to have been given params by its
                    // parent.
                    if (getLayoutParams() instanceof MarginLayoutParams) {
                        ((MarginLayoutParams) getLayoutParams()).setMargins(hPadding, 0, hPadding, getResources().getDimensionPixelOffset(R.dimen.base_dp_41));
                    }
                    int vPadding = getResources().getDimensionPixelOffset(R.dimen.base_dp_13);
                    textView.setPadding(0, vPadding, 0, vPadding);
                    // The text size is set in pixels to the same base_dp_16 offset that is used as
                    // the side margin.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hPadding);
                }
            } else {
                llContainer.setBackgroundResource(R.drawable.bg_btn_gradient_trial_horizontal);
            }

            textView.setText(StringDecoder.decode(""));
        }
        // The icon is chosen apart from isSetted: trial style shows the white phone icon and
        // dialog-only style hides it. Otherwise the app channel is compared with a decoded
        // constant to pick the reward-ad label or the black phone icon.
        if (isNewDialogStyle) {
            if (isNewTrialStyle) {
                imageView.setImageResource(R.drawable.icon_phone_black_24_white);
            } else {
                imageView.setVisibility(GONE);
            }
        } else {
            if (StringDecoder.decode("").equals(ChannelUtils.getChannel(getContext()))) {
                imageView.setImageResource(R.mipmap.icon_reward_ad_label);
            } else {
                imageView.setImageResource(R.drawable.icon_phone_black_24);
            }
        }
    }

    /**
     * Only the trial flag counts here. The text color changes only in the trial branch, and the
     * label text is left unchanged.
     */
    public void setSettingSuccessResource(){
        boolean isNewTrialStyle = AppConfigKeys.isKeyMatched() && DeviceInfoHelper.is64Bit() && !DeviceInfoHelper.isChannelReady();
        if (isNewTrialStyle) {
            llContainer.setBackgroundResource(R.drawable.bg_ruyi_new_btn_gradient_trial_horizontal);
            textView.setTextColor(Color.parseColor(StringDecoder.decode("")));
        }else{
            llContainer.setBackgroundResource(R.drawable.bg_btn_gradient_trial_horizontal);
        }

    }
}
