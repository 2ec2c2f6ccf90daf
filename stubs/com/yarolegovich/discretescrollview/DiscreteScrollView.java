// Stand-in for DiscreteScrollView (not served here): a RecyclerView that snaps one item to its centre.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.PageTransformer;

/**
 * Snapping comes from a PagerSnapHelper on a LinearLayoutManager subclass, with the settled item
 * re-centred in onLayout, unlike the library, whose own layout manager scrolls and snaps the
 * items.
 */
public class DiscreteScrollView extends RecyclerView {
    private final DiscreteScrollLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper;
    private PageTransformer transformer;
    private int transitionTime = 150;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new DiscreteScrollLayoutManager(context);
        setLayoutManager(layoutManager);
        snapHelper = new PagerSnapHelper() {
            @Override
            protected SmoothScroller createScroller(@NonNull LayoutManager lm) {
                return new LinearSmoothScroller(getContext()) {
                    @Override
                    protected void onTargetFound(@NonNull View target, @NonNull State state, @NonNull Action action) {
                        int[] d = calculateDistanceToFinalSnap(layoutManager, target);
                        if (d != null) action.update(d[0], d[1], transitionTime, new DecelerateInterpolator());
                    }
                };
            }
        };
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                applyTransform();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    View snapped = snapHelper.findSnapView(layoutManager);
                    if (snapped != null) layoutManager.currentPosition = layoutManager.getPosition(snapped);
                }
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation == DSVOrientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }

    public void setItemTransitionTimeMillis(int millis) {
        transitionTime = millis;
    }

    public void setItemTransformer(PageTransformer itemTransformer) {
        transformer = itemTransformer;
        applyTransform();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View current = getScrollState() != SCROLL_STATE_IDLE ? null : layoutManager.findViewByPosition(layoutManager.currentPosition);
        int[] d = current == null ? null : snapHelper.calculateDistanceToFinalSnap(layoutManager, current);
        if (d != null && (d[0] != 0 || d[1] != 0)) scrollBy(d[0], d[1]);
        applyTransform();
    }

    private void applyTransform() {
        if (transformer == null) return;
        boolean horizontal = layoutManager.getOrientation() == HORIZONTAL;
        float centre = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            float childCentre = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            float position = size == 0 ? 0 : (childCentre - centre) / size;
            transformer.transformPage(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    /** Scroll state listener: scrolling starts, goes on, ends. */
    public interface ScrollStateChangeListener<T extends ViewHolder> {
        /**
         * In this stub no listener of either kind can be added or is ever called, unlike the
         * library, which notifies them as scrolling starts, moves and ends and as the current item
         * changes.
         */
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentIndex, int newIndex, T currentHolder, T newCurrentHolder);
    }

    /** Current item listener. */
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }
}
