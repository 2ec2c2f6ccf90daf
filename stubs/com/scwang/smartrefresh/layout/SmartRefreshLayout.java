// Stand-in for SmartRefreshLayout 1.x (not served here): pull-down refresh / pull-up load-more container.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import unnamed.LoadMoreFooter;
import unnamed.ObserverContract;
import unnamed.OnLoadMoreListener;
import unnamed.RefreshFooter;
import unnamed.RefreshHeader;
import unnamed.RefreshKernel;
import unnamed.RefreshLayoutApi;
import unnamed.RefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayoutApi {
    private static HeaderCreator sHeaderCreator;
    private static FooterCreator sFooterCreator;

    public final RefreshKernel mKernel = new RefreshKernelImpl(this);
    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private RefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore, autoLoadMore = true, loadMoreWhenNotFull = true;
    private boolean noMoreData, dragging, headerInitialized, footerInitialized;
    private float maxDragRate = 2.5f, downY;
    private int offset;
    private final int touchSlop;
    private RefreshState state = RefreshState.None;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(HeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(FooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) header = (RefreshHeader) child;
            else if (child instanceof RefreshFooter && footer == null) footer = (RefreshFooter) child;
            else if (content == null) setContent(child);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null && sHeaderCreator != null) setRefreshHeader(sHeaderCreator.create(getContext(), this));
        if (footer == null && sFooterCreator != null) setRefreshFooter(sFooterCreator.create(getContext(), this));
    }

    private void setContent(View view) {
        content = view;
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && autoLoadMore && !rv.canScrollVertically(1)) startLoadMore();
                }
            });
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader newHeader) {
        if (header != null) removeView(header.getView());
        header = newHeader;
        headerInitialized = false;
        if (newHeader != null) addView(newHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter newFooter) {
        if (footer != null) removeView(footer.getView());
        footer = newFooter;
        footerInitialized = false;
        if (newFooter != null) {
            addView(newFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (newFooter instanceof LoadMoreFooter) ((LoadMoreFooter) newFooter).setNoMoreData(noMoreData);
        }
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(RefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(ObserverContract listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh_2(boolean enabled) {
        return setEnableRefresh(enabled);
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore_2(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenNotFull = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        maxDragRate = rate;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        // This stub handles no nested scrolling, so the flag only changes the View setting,
        // whereas the library's layout acts as a nested-scrolling parent.
        setNestedScrollingEnabled(enabled);
        return this;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            int delay = header != null ? header.onFinish(this, true) : 0;
            setState(RefreshState.RefreshFinish);
            postDelayed(() -> animateTo(0), Math.max(delay, 0));
        }
        return this;
    }

    public SmartRefreshLayout finishRefresh_2() {
        return finishRefresh();
    }

    public SmartRefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            int delay = footer != null ? footer.onFinish(this, true) : 0;
            setState(RefreshState.LoadFinish);
            postDelayed(() -> animateTo(0), Math.max(delay, 0));
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore_2() {
        return finishLoadMore();
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        // Nothing in this stub clears noMoreData again, so load-more stays off for the rest of the
        // layout's life; the library has a call to clear it.
        noMoreData = true;
        if (footer instanceof LoadMoreFooter) ((LoadMoreFooter) footer).setNoMoreData(true);
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData_2() {
        return finishLoadMoreWithNoMoreData();
    }

    void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
        if (footer != null) footer.onStateChanged(this, old, newState);
    }

    private int headerHeight() {
        return header == null ? 0 : header.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return footer == null ? 0 : footer.getView().getMeasuredHeight();
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateTo(headerHeight());
        if (header != null) header.onStartAnimator(this, headerHeight(), (int) (headerHeight() * maxDragRate));
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (!enableLoadMore || noMoreData || state != RefreshState.None) return;
        setState(RefreshState.Loading);
        animateTo(-footerHeight());
        if (footer != null) footer.onStartAnimator(this, footerHeight(), footerHeight());
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private void animateTo(int target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(offset, target).setDuration(250);
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        if (target == 0) {
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator a) {
                    if (state == RefreshState.RefreshFinish || state == RefreshState.LoadFinish
                            || state == RefreshState.PullDownToRefresh || state == RefreshState.PullUpToLoad) {
                        setState(RefreshState.None);
                    }
                }
            });
        }
        animator.start();
    }

    private void moveSpinner(int spinner, boolean isDragging) {
        offset = spinner;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(spinner);
        if (spinner >= 0 && header != null) {
            int h = headerHeight();
            header.onMoving(isDragging, h == 0 ? 0 : spinner / (float) h, spinner, h, (int) (h * maxDragRate));
            if (isDragging) setState(spinner >= h ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0 && footer != null) {
            int h = footerHeight();
            footer.onMoving(isDragging, h == 0 ? 0 : -spinner / (float) h, -spinner, h, h);
            if (isDragging) setState(-spinner >= h ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private boolean canPullDown() {
        return enableRefresh && header != null && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        if (!enableLoadMore || noMoreData || footer == null || content == null) return false;
        boolean full = content.canScrollVertically(-1) || content.canScrollVertically(1);
        return !content.canScrollVertically(1) && (full || loadMoreWhenNotFull);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkDrag(ev);
        }
        return dragging;
    }

    private void checkDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (!dragging && state == RefreshState.None) {
            dragging = (dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev);
                if (!dragging) return true;
                // Half the finger's travel becomes the offset, clamped to the pulled side's limit:
                // a finger 300 px down with a 100 px header and rate 2.5 gives 150, limit 250,
                // offset 150; the library instead damps a pull along a curve.
                float dy = (ev.getY() - downY) / 2;
                int max = dy > 0 ? (int) (headerHeight() * maxDragRate) : footerHeight() * 2;
                moveSpinner((int) Math.max(-max, Math.min(max, dy)), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                // This stub goes from ReleaseToRefresh straight to Refreshing, and from
                // ReleaseToLoad to Loading, without the RefreshReleased and LoadReleased states
                // the library reports in between.
                if (state == RefreshState.ReleaseToRefresh) {
                    if (header != null) header.onReleased(this, headerHeight(), (int) (headerHeight() * maxDragRate));
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    if (footer != null) footer.onReleased(this, footerHeight(), footerHeight());
                    setState(RefreshState.None);
                    startLoadMore();
                } else {
                    animateTo(0);
                }
                return true;
            default:
                return dragging;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int h = child.getMeasuredHeight();
            if (header != null && child == header.getView()) child.layout(0, -h, width, 0);
            else if (footer != null && child == footer.getView()) child.layout(0, height, width, height + h);
            else child.layout(0, 0, width, h);
        }
        if (header != null && !headerInitialized) {
            headerInitialized = true;
            header.onInitialized(mKernel, headerHeight(), (int) (headerHeight() * maxDragRate));
        }
        if (footer != null && !footerInitialized) {
            footerInitialized = true;
            // Here the footer's maximum drag is given as its own height, though a touch drag may
            // reach twice that; the library derives it from a footer drag rate, 2 by default.
            footer.onInitialized(mKernel, footerHeight(), footerHeight());
        }
    }

    public interface HeaderCreator {
        @NonNull
        RefreshHeader create(@NonNull Context context, @NonNull RefreshLayoutApi layout);
    }

    public interface FooterCreator {
        @NonNull
        RefreshFooter create(@NonNull Context context, @NonNull RefreshLayoutApi layout);
    }

    /** The kernel: lets a header or footer move the layout to another state. */
    public static class RefreshKernelImpl implements RefreshKernel {
        public final SmartRefreshLayout this$0;

        RefreshKernelImpl(SmartRefreshLayout layout) {
            this$0 = layout;
        }

        public void setState(RefreshState state) {
            this$0.setState(state);
        }
    }
}
