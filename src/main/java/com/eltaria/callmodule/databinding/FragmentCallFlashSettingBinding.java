/*
 * Binds the call flash settings screen: an open/close switch pair in a radio group, a back icon,
 * three FlashSettingSeekbar controls for times, duration and interval, their label texts, and
 * preview and save texts. The inflate overloads create fragment_call_flash_setting and pass the
 * root to bind. bind looks up thirteen views by id in a fixed order and calls the private
 * constructor only when all are found. That constructor also fills nine alias fields that reuse
 * existing views. A missing id throws a NullPointerException naming it.
 */
package com.eltaria.callmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eltaria.callmodule.R;
import com.eltaria.callmodule.flash.FlashSettingSeekbar;

import unnamed.StringDecoder;

/**
 * The seekbars and the preview button are also reachable under the names the save / preview
 * listeners read.
 */
public final class FragmentCallFlashSettingBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * Typed as CompoundButton, so any checkable widget with rb_open works. Together with rbClose
     * it sits inside rgSwitch.
     */
    @NonNull
    public final CompoundButton rbOpen;

    @NonNull
    public final ImageView ivBack;

    /**
     * The RadioGroup that holds rbOpen and rbClose, so the group can report which of the two is
     * checked.
     */
    @NonNull
    public final RadioGroup rgSwitch;

    @NonNull
    public final FlashSettingSeekbar sbFlashTimes;

    @NonNull
    public final FlashSettingSeekbar sbFlashDuration;

    @NonNull
    public final FlashSettingSeekbar sbFlashInterval;

    @NonNull
    public final TextView tvPreview;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final CompoundButton rbClose;

    @NonNull
    public final TextView tvFlashTimes;

    @NonNull
    public final TextView tvFlashDuration;

    @NonNull
    public final TextView tvFlashInterval;

    /**
     * seekbarOne to seekbarThree are not separate controls. They point to sbFlashTimes,
     * sbFlashDuration and sbFlashInterval respectively.
     */
    @NonNull
    public final FlashSettingSeekbar seekbarOne;

    @NonNull
    public final FlashSettingSeekbar seekbarTwo;

    @NonNull
    public final FlashSettingSeekbar seekbarThree;

    /**
     * redSeekbar, greenSeekbar and blueSeekbar are further names for the same three seekbars, in
     * the order times, duration, interval. Setting a listener on redSeekbar replaces any
     * FlashSettingSeekbar listener set through sbFlashTimes or seekbarOne.
     */
    @NonNull
    public final FlashSettingSeekbar redSeekbar;

    @NonNull
    public final FlashSettingSeekbar greenSeekbar;

    @NonNull
    public final FlashSettingSeekbar blueSeekbar;

    /**
     * toggleText, settingText and flashTitle all hold the tvPreview object. Changing the text
     * through any of them changes the preview text, and the last write wins.
     */
    @NonNull
    public final TextView toggleText;

    @NonNull
    public final TextView settingText;

    @NonNull
    public final TextView flashTitle;

    /**
     * Only the thirteen looked-up views are parameters. Every other field is derived from them in
     * the body, so adding an alias needs no change to bind.
     */
    private FragmentCallFlashSettingBinding(@NonNull View rootView, @NonNull CompoundButton rbOpen,
            @NonNull ImageView ivBack, @NonNull RadioGroup rgSwitch,
            @NonNull FlashSettingSeekbar sbFlashTimes,
            @NonNull FlashSettingSeekbar sbFlashDuration,
            @NonNull FlashSettingSeekbar sbFlashInterval, @NonNull TextView tvPreview,
            @NonNull TextView tvSave, @NonNull CompoundButton rbClose,
            @NonNull TextView tvFlashTimes, @NonNull TextView tvFlashDuration,
            @NonNull TextView tvFlashInterval) {
        this.rootView = rootView;
        this.rbOpen = rbOpen;
        this.ivBack = ivBack;
        this.rgSwitch = rgSwitch;
        this.sbFlashTimes = sbFlashTimes;
        this.sbFlashDuration = sbFlashDuration;
        this.sbFlashInterval = sbFlashInterval;
        this.tvPreview = tvPreview;
        this.tvSave = tvSave;
        this.rbClose = rbClose;
        this.tvFlashTimes = tvFlashTimes;
        this.tvFlashDuration = tvFlashDuration;
        this.tvFlashInterval = tvFlashInterval;
        // Alias assignments come after the real fields. They copy from parameters, so each alias
        // is the same object as its source field.
        this.seekbarOne = sbFlashTimes;
        this.seekbarTwo = sbFlashDuration;
        this.seekbarThree = sbFlashInterval;
        this.redSeekbar = sbFlashTimes;
        this.greenSeekbar = sbFlashDuration;
        this.blueSeekbar = sbFlashInterval;
        // All three text aliases are wired to tvPreview. tvSave and the three label texts have no
        // alias names.
        this.toggleText = tvPreview;
        this.settingText = tvPreview;
        this.flashTitle = tvPreview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCallFlashSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCallFlashSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params here. addView attaches the root afterward,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_call_flash_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCallFlashSettingBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the constructor's parameter order, from rb_open to tv_flash_interval. The
        // first null breaks out, so with rb_close and tv_save both absent only tv_save is
        // reported.
        missingId: {
            id = R.id.rb_open;
            CompoundButton rbOpen = rootView.findViewById(id);
            if (rbOpen == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rg_switch;
            RadioGroup rgSwitch = rootView.findViewById(id);
            if (rgSwitch == null) {
                break missingId;
            }

            id = R.id.sb_flash_times;
            FlashSettingSeekbar sbFlashTimes = rootView.findViewById(id);
            if (sbFlashTimes == null) {
                break missingId;
            }

            id = R.id.sb_flash_duration;
            FlashSettingSeekbar sbFlashDuration = rootView.findViewById(id);
            if (sbFlashDuration == null) {
                break missingId;
            }

            id = R.id.sb_flash_interval;
            FlashSettingSeekbar sbFlashInterval = rootView.findViewById(id);
            if (sbFlashInterval == null) {
                break missingId;
            }

            id = R.id.tv_preview;
            TextView tvPreview = rootView.findViewById(id);
            if (tvPreview == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.rb_close;
            CompoundButton rbClose = rootView.findViewById(id);
            if (rbClose == null) {
                break missingId;
            }

            id = R.id.tv_flash_times;
            TextView tvFlashTimes = rootView.findViewById(id);
            if (tvFlashTimes == null) {
                break missingId;
            }

            id = R.id.tv_flash_duration;
            TextView tvFlashDuration = rootView.findViewById(id);
            if (tvFlashDuration == null) {
                break missingId;
            }

            id = R.id.tv_flash_interval;
            TextView tvFlashInterval = rootView.findViewById(id);
            if (tvFlashInterval == null) {
                break missingId;
            }

            // This is reached only after all thirteen lookups return non-null, which is the only
            // way the @NonNull fields get populated.
            return new FragmentCallFlashSettingBinding(rootView, rbOpen, ivBack, rgSwitch, sbFlashTimes, sbFlashDuration, sbFlashInterval, tvPreview, tvSave, rbClose, tvFlashTimes, tvFlashDuration, tvFlashInterval);
        }
        // id still holds the failed lookup's id, which getResourceName turns into the name
        // reported in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
