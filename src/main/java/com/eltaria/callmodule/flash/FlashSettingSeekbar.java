/*
 * Custom horizontal seekbar built from an inflated layout that contains a progress view and a
 * thumb image. Touches pick a discrete step between 0 and maxProgress and move the thumb with
 * translationX. They also clip the progress view at the thumb's position and notify a
 * ProgressListener. initViews must run before any touch or moveThumb call, because both use the
 * views it finds. setProgress stores the value and posts a ProgressRunnable to this view.
 */
package com.eltaria.callmodule.flash;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.eltaria.callmodule.R;

import unnamed.ProgressRunnable;
import unnamed.StringDecoder;

public class FlashSettingSeekbar extends LinearLayout {

    public View progressView;
    public ImageView thumb;
    /**
     * Number of steps. The width is split into maxProgress equal parts, each width / maxProgress
     * pixels wide.
     */
    public int maxProgress = 10;
    public int progress = 0;
    public int lastTouchX = 0;
    public ProgressListener listener;

    public FlashSettingSeekbar(Context context) {
        super(context);
        initViews(context);
    }

    public FlashSettingSeekbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FlashSettingSeekbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        LinearLayout.inflate(context, R.layout.layout_flash_setting_seekbar, this);
        progressView = findViewById(R.id.view_progress);
        thumb = findViewById(R.id.thumb);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int pos = (int) ev.getX();
                lastTouchX = pos;
                if (pos >= 0 && pos <= getWidth()) {
                    int halfWidth = thumb.getWidth() / 2;
                    // Example: with a width of 500 and maxProgress 10, perPx is 50. A touch at x
                    // 170 gives step 3. Since 170 - 150 = 20 is below 25, the thumb stays on step
                    // 3, centred by subtracting halfWidth.
                    int perPx = getWidth() / maxProgress;
                    int progress = pos / perPx;
                    // Snap the thumb to the nearest step
                    if (progress <= 0) {
                        progress = 0;
                        moveThumb(thumb, 0);
                    } else if (progress >= maxProgress - 1) {
                        progress = maxProgress;
                        moveThumb(thumb, getWidth() - thumb.getWidth());
                    } else {
                        // Rounds to the nearer step: an offset of half a step or more moves to the
                        // next step. For example, x 180 with perPx 50 becomes step 4.
                        if (pos - perPx * progress < perPx / 2) {
                            moveThumb(thumb, progress * perPx - halfWidth);
                        } else {
                            progress += 1;
                            moveThumb(thumb, progress * perPx - halfWidth);
                        }
                    }
                    this.progress = progress;
                    if (listener != null) {
                        listener.onProgressChanged(this, progress);
                    }
                }
                // Stops parent scroll containers from taking over the gesture while the user
                // drags.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        lastTouchX = 0;
        // This method never calls super, so returning true consumes every event and child views
        // never receive touches.
        return true;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Turns a pixel offset into the thumb's translation and the visible part of the progress view.
     * Offsets at or below 0 hide the progress. Offsets at or past width minus thumb width pin the
     * thumb to the right end. Any offset in between clips the progress view to that offset.
     */
    public final void moveThumb(View thumb, int position) {
        if (position <= 0) {
            thumb.setTranslationX(0);
            progressView.setClipBounds(new Rect(0, 0, 0, 0));
        } else {
            if (position >= getWidth() - thumb.getWidth()) {
                thumb.setTranslationX(getWidth() - thumb.getWidth());
                progressView.setClipBounds(
                        new Rect(0, 0, getWidth() - thumb.getWidth(), progressView.getHeight()));
            } else {
                thumb.setTranslationX(position);
                progressView.setClipBounds(
                        new Rect(0, 0, position, progressView.getHeight()));
            }
        }
    }

    public FlashSettingSeekbar setProgress(int progress) {
        if (progress > maxProgress) {
            // Values above maxProgress are rejected before any state changes.
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.progress = progress;
        post(new ProgressRunnable(this));
        return this;
    }

    public interface ProgressListener {
        void onProgressChanged(FlashSettingSeekbar seekbar, int progress);
    }
}
