/*
 * Listener for an animator that moves a view. When the animation ends, it moves the view into a
 * FrameLayout container placed inside parentGroup at the view's starting position, then asks the
 * splash ad to show its click-eye view. All inputs come from the constructor: the start
 * coordinates, an offset pair, and the owning SplashAdManager, whose countdown and adWidth fields
 * size the container.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.Objects;

public class SplashEyeAnimationListener implements Animator.AnimatorListener {
    public final SplashAdManager owner;
    public final SplashAdManager.Callback2 callback;
    public final View animatedView;
    public final ViewGroup parentGroup;
    public final float startX;
    public final int[] offset;
    public final float startY;
    public final FrameLayout container;

    public SplashEyeAnimationListener(SplashAdManager splashAdManager, SplashAdManager.Callback2 callback2, View view, ViewGroup viewGroup, float f, int[] iArr, float f2, FrameLayout frameLayout) {
        this.owner = splashAdManager;
        this.callback = callback2;
        this.animatedView = view;
        this.parentGroup = viewGroup;
        this.startX = f;
        this.offset = iArr;
        this.startY = f2;
        this.container = frameLayout;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Detaches the view from any ViewGroup parent and resets its scale and position, because
        // addView rejects a child that still has a parent.
        View view = this.animatedView;
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        this.animatedView.setScaleX(1.0f);
        this.animatedView.setScaleY(1.0f);
        this.animatedView.setX(0.0f);
        this.animatedView.setY(0.0f);
        int[] loc = new int[2];
        parentGroup.getLocationOnScreen(loc);
        // Converts the screen start point into parentGroup coordinates and adds the offset. For
        // example, startX 300, parentGroup at screen x 100 and offset[0] 20 give 220.
        float adjustedX = (this.startX - loc[0]) + this.offset[0];
        float adjustedY = (this.startY - loc[1]) + this.offset[1];
        // -1, -1 are MATCH_PARENT for width and height.
        this.container.addView(this.animatedView, -1, -1);
        // The container is sized with owner.countdown as width and owner.adWidth as height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(owner.countdown, owner.adWidth);
        parentGroup.addView(container, params);
        this.container.setTranslationX(adjustedX);
        this.container.setTranslationY(adjustedY);
        SplashAdManager.Callback2 callback = this.callback;
        if (callback != null) {
            // callback is cast to SplashAdHolder, so any other Callback2 implementation throws
            // ClassCastException here.
            SplashAdHolder adHolder = (SplashAdHolder) callback;
            adHolder.splashAd.showSplashClickEyeView(adHolder.callback.container);
            // Clears splashAdRef on the manager singleton after the click-eye view is shown.
            SplashAdManager.getInstance().splashAdRef = null;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (this.callback != null) {
            int time = owner.timeout;
            SplashAdManager.Callback2 callback2 = this.callback;
            // The cast checks that callback is a SplashAdHolder; nothing else happens when the
            // animation starts.
            Objects.requireNonNull((SplashAdHolder) callback2);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
