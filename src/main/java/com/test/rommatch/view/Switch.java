/*
 * Draws a toggle itself: a rounded track and a round thumb whose colours and position follow
 * progress, a float from 0 for off to 1 for on. setChecked animates progress over 200 ms, and each
 * frame redraws the view.
 */
package com.test.rommatch.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The toggle drawn in the permission guides, in the colours of the phone's own settings. */
public class Switch extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int trackOffColor = 0xFFE0E0E0;
    private int trackOnColor = 0xFF4CD964;
    private int thumbOffColor = Color.WHITE;
    private int thumbOnColor = Color.WHITE;
    private boolean checked;
    private float progress;
    private ValueAnimator animator;

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Track colours off and on, then thumb colours off and on. */
    public void setColors(int trackOff, int trackOn, int thumbOff, int thumbOn) {
        trackOffColor = trackOff;
        trackOnColor = trackOn;
        thumbOffColor = thumbOff;
        thumbOnColor = thumbOn;
        invalidate();
    }

    /** Moves the thumb to the new state; the guides watch it slide. */
    public void setChecked(boolean checked) {
        if (this.checked == checked) return;
        this.checked = checked;
        if (animator != null) animator.cancel();
        // Starting from the current progress, not from 0 or 1, lets a second call made mid-slide
        // turn back smoothly from where the thumb is.
        animator = ValueAnimator.ofFloat(progress, checked ? 1f : 0f).setDuration(200L);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The natural size is 51 by 31 dp, and resolveSize keeps it unless the parent's measure
        // spec requires another size.
        setMeasuredDimension(resolveSize((int) (51 * density), widthMeasureSpec),
                resolveSize((int) (31 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height rounds the track's ends; the thumb's radius is h/2 -
        // h/16.
        float w = getWidth(), h = getHeight(), r = h / 2f, inset = h / 16f;
        paint.setColor((int) evaluator.evaluate(progress, trackOffColor, trackOnColor));
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor((int) evaluator.evaluate(progress, thumbOffColor, thumbOnColor));
        // Example: w 102 and h 62 give r 31, so the thumb's centre moves from 31 at progress 0 to
        // 71 at progress 1.
        float cx = r + (w - 2 * r) * progress;
        canvas.drawCircle(cx, r, r - inset, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation so that it no longer updates a detached view.
        if (animator != null) animator.cancel();
    }
}
