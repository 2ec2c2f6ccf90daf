/*
 * Binds the included settings layout whose three SeekBars sit under on_time_seek_bar,
 * off_time_seek_bar and count_seek_bar. bind takes the include's root, finds each bar in that
 * order and keeps them with the root. The first id not found ends the labeled block, and its
 * resource name goes into the NullPointerException. So a layout missing both off_time_seek_bar and
 * count_seek_bar reports off_time_seek_bar.
 */
package com.eltaria.module_flash.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eltaria.module_flash.R;

import unnamed.StringDecoder;

public final class LayoutFlashSettingBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SeekBar onTimeSeekBar;

    @NonNull
    public final SeekBar offTimeSeekBar;

    @NonNull
    public final SeekBar countSeekBar;

    private LayoutFlashSettingBinding(@NonNull View rootView, @NonNull SeekBar onTimeSeekBar,
            @NonNull SeekBar offTimeSeekBar, @NonNull SeekBar countSeekBar) {
        this.rootView = rootView;
        this.onTimeSeekBar = onTimeSeekBar;
        this.offTimeSeekBar = offTimeSeekBar;
        this.countSeekBar = countSeekBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFlashSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before every lookup so the code after the block knows which one
            // failed.
            id = R.id.on_time_seek_bar;
            SeekBar onTimeSeekBar = rootView.findViewById(id);
            if (onTimeSeekBar == null) {
                break missingId;
            }

            id = R.id.off_time_seek_bar;
            SeekBar offTimeSeekBar = rootView.findViewById(id);
            if (offTimeSeekBar == null) {
                break missingId;
            }

            id = R.id.count_seek_bar;
            SeekBar countSeekBar = rootView.findViewById(id);
            if (countSeekBar == null) {
                break missingId;
            }

            // Reached only when all three bars were found; the constructor takes them in lookup
            // order.
            return new LayoutFlashSettingBinding(rootView, onTimeSeekBar, offTimeSeekBar, countSeekBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
