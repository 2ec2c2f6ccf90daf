/*
 * Connects the in-call layout's views to typed fields. The inflate overloads inflate the layout
 * resource and pass the resulting root to bind. bind looks up 21 ids in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. The constructor is reached
 * only after every lookup succeeds, so a binding from bind or inflate never carries a null view,
 * and getRoot returns the ConstraintLayout root it was built from.
 */
package com.eltaria.callmodule.databinding;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.eltaria.callmodule.R;
import unnamed.StringDecoder;

public final class FragmentFakeVirtualInCallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies to all the
     * views it references, so one call toggles the whole set.
     */
    @NonNull
    public final Group groupIncoming;

    /**
     * Uses the same mechanism as groupIncoming, but covers a separate set of referenced views that
     * can be toggled independently.
     */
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

    /**
     * A Chronometer counts up from its base time once start is called; nothing here starts it, so
     * the owner of the binding controls timing.
     */
    @NonNull
    public final Chronometer chronometerDuration;

    @NonNull
    public final TextView textElapsed;

    /**
     * Stores views the caller has already located under rootView. It runs no lookups and no null
     * checks of its own, which is why bind verifies each view first.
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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent means the inflated root gets no layout params generated from a parent and
     * stays detached.
     */
    @NonNull
    public static FragmentFakeVirtualInCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFakeVirtualInCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout params for the
        // root without adding it. Attaching is then decided by the flag below, and the root, not
        // the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.fragment_fake_virtual_in_call, parent, false);
        // A non-null parent is required whenever attachToParent is true, because addView is
        // invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, so the ids may sit at any depth; the
     * first lookup that returns null ends the search.
     */
    @NonNull
    public static FragmentFakeVirtualInCallBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the id of the failed lookup is still available
        // after the break.
        int id;
        missingId: {
            // Each step writes the id before looking it up, so after a break id names exactly the
            // view that was absent, not the last one found.
            id = R.id.group_incoming;
            Group groupIncoming = rootView.findViewById(id);
            if (groupIncoming == null) {
                break missingId;
            }

            id = R.id.group_call_actions;
            Group groupCallActions = rootView.findViewById(id);
            if (groupCallActions == null) {
                break missingId;
            }

            id = R.id.image_avatar;
            ImageView imageAvatar = rootView.findViewById(id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.image_background;
            ImageView imageBackground = rootView.findViewById(id);
            if (imageBackground == null) {
                break missingId;
            }

            id = R.id.image_mask;
            ImageView imageMask = rootView.findViewById(id);
            if (imageMask == null) {
                break missingId;
            }

            id = R.id.image_speaker;
            ImageView imageSpeaker = rootView.findViewById(id);
            if (imageSpeaker == null) {
                break missingId;
            }

            id = R.id.image_hangup;
            ImageView imageHangup = rootView.findViewById(id);
            if (imageHangup == null) {
                break missingId;
            }

            id = R.id.icon_decline_glow;
            ImageView iconDeclineGlow = rootView.findViewById(id);
            if (iconDeclineGlow == null) {
                break missingId;
            }

            id = R.id.icon_accept_glow;
            ImageView iconAcceptGlow = rootView.findViewById(id);
            if (iconAcceptGlow == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = rootView.findViewById(id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_top_label;
            TextView textTopLabel = rootView.findViewById(id);
            if (textTopLabel == null) {
                break missingId;
            }

            id = R.id.text_speaker_label;
            TextView textSpeakerLabel = rootView.findViewById(id);
            if (textSpeakerLabel == null) {
                break missingId;
            }

            id = R.id.text_mute_label;
            TextView textMuteLabel = rootView.findViewById(id);
            if (textMuteLabel == null) {
                break missingId;
            }

            id = R.id.text_speaker_active_label;
            TextView textSpeakerActiveLabel = rootView.findViewById(id);
            if (textSpeakerActiveLabel == null) {
                break missingId;
            }

            id = R.id.text_action_label;
            TextView textActionLabel = rootView.findViewById(id);
            if (textActionLabel == null) {
                break missingId;
            }

            id = R.id.text_decline_label;
            TextView textDeclineLabel = rootView.findViewById(id);
            if (textDeclineLabel == null) {
                break missingId;
            }

            id = R.id.text_accept_label;
            TextView textAcceptLabel = rootView.findViewById(id);
            if (textAcceptLabel == null) {
                break missingId;
            }

            id = R.id.text_status;
            TextView textStatus = rootView.findViewById(id);
            if (textStatus == null) {
                break missingId;
            }

            id = R.id.text_hangup_label;
            TextView textHangupLabel = rootView.findViewById(id);
            if (textHangupLabel == null) {
                break missingId;
            }

            id = R.id.chronometer_duration;
            Chronometer chronometerDuration = rootView.findViewById(id);
            if (chronometerDuration == null) {
                break missingId;
            }

            id = R.id.text_elapsed;
            TextView textElapsed = rootView.findViewById(id);
            if (textElapsed == null) {
                break missingId;
            }

            // Reached only when all 21 lookups succeeded. The cast requires the root itself to be
            // a ConstraintLayout and throws ClassCastException otherwise.
            return new FragmentFakeVirtualInCallBinding((ConstraintLayout) rootView, groupIncoming, groupCallActions, imageAvatar, imageBackground, imageMask, imageSpeaker, imageHangup, iconDeclineGlow, iconAcceptGlow, textName, textTopLabel, textSpeakerLabel, textMuteLabel, textSpeakerActiveLabel, textActionLabel, textDeclineLabel, textAcceptLabel, textStatus, textHangupLabel, chronometerDuration, textElapsed);
        }
        // Example: if the layout lacks text_mute_label, the block breaks with id equal to
        // R.id.text_mute_label, and getResourceName returns its full name in package:type/entry
        // form. Later ids are never checked, so only the first absent view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decoded prefix followed by that resource name. An exception is thrown
        // instead of returning a partly filled binding.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
