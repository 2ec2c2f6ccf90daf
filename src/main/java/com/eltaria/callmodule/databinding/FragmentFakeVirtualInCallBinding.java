package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the in-call screen views. The fields are final and set only by the constructor, so a
 * binding never swaps views after it is created.
 */
public final class FragmentFakeVirtualInCallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group groupIncoming;

    @NonNull
    public final Group groupCallActions;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final ImageView imageSpeaker;

    @NonNull
    public final ImageView imageHangup;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final Chronometer chronometerDuration;

    @NonNull
    public final TextView textElapsed;

    /**
     * Many parameters share the ImageView or TextView type, so the compiler cannot catch two
     * arguments passed in the wrong order. Keep call sites in the exact order of this parameter
     * list.
     */
    public FragmentFakeVirtualInCallBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull Group groupIncoming, @NonNull Group groupCallActions,
                                             @NonNull ImageView imageAvatar, @NonNull ImageView imageBackground,
                                             @NonNull ImageView imageMask, @NonNull ImageView imageSpeaker,
                                             @NonNull ImageView imageHangup, @NonNull ImageView iconDeclineGlow,
                                             @NonNull ImageView iconAcceptGlow, @NonNull TextView textName,
                                             @NonNull TextView textTopLabel, @NonNull TextView textSpeakerLabel,
                                             @NonNull TextView textMuteLabel, @NonNull TextView textSpeakerActiveLabel,
                                             @NonNull TextView textActionLabel, @NonNull TextView textDeclineLabel,
                                             @NonNull TextView textAcceptLabel, @NonNull TextView textStatus,
                                             @NonNull TextView textHangupLabel,
                                             @NonNull Chronometer chronometerDuration,
                                             @NonNull TextView textElapsed) {
        this.rootView = rootView;
        this.groupIncoming = groupIncoming;
        this.groupCallActions = groupCallActions;
        this.imageAvatar = imageAvatar;
        this.imageSpeaker = imageSpeaker;
        this.imageHangup = imageHangup;
        this.textName = textName;
        this.textStatus = textStatus;
        this.chronometerDuration = chronometerDuration;
        this.textElapsed = textElapsed;
    }

    /**
     * Returns the ConstraintLayout passed to the constructor, so the caller gets the same root
     * view on every call.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
