// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// a layout around one content view with a header above it and a footer below it. Pulling down
// (or autoRefresh) refreshes, pulling up, scrolling the content to its end (or autoLoadMore)
// loads more; each calls its listener, and finishRefresh/finishLoadMore put the content back.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library, which implements NestedScrollingParent, this stub takes no part in nested
 * scrolling: a pull starts only from its own touch handling below.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;

    /** How long the finished header/footer text stays before the content moves back. */
    private static final int FINISH_SHOW_MS = 300;
    private static final float DRAG_RATE = 0.5f;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData = false;
    private int[] mPrimaryColors;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    /** Offset of header, content and footer: > 0 shows the header, < 0 the footer. */
    private float mSpinner;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;
    private float mDownX, mDownY, mDragStartY;
    private boolean mDragging;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Content scrolled to its end: load more, as a pull-up would.
            if (isIdle() && !mDragging && mContent != null && reachedEnd(mContent)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Makes the header of every SmartRefreshLayout attached from now on that has none in XML. */
    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    // ---- children ----

    // Children from XML or addView: a RefreshHeader, a RefreshFooter and the content (the first other).
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshHeader && mHeader == null) {
            mHeader = (RefreshHeader) child;
        } else if (child instanceof RefreshFooter && mFooter == null) {
            mFooter = (RefreshFooter) child;
        } else if (mContent == null && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (mHeader != null && child == mHeader.getView()) {
            mHeader = null;
        } else if (mFooter != null && child == mFooter.getView()) {
            mFooter = null;
        } else if (child == mContent) {
            mContent = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHeader == null) {
            mHeader = sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            addView(mHeader.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mFooter == null) {
            // The footer here is always a ClassicsFooter; the library also offers
            // setDefaultRefreshFooterCreator for a default footer, which this stub lacks.
            mFooter = new ClassicsFooter(getContext());
            addView(mFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mPrimaryColors != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
            mFooter.setPrimaryColors(mPrimaryColors);
        }
        if (mNoMoreData) {
            mFooter.setNoMoreData(true);
        }
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private boolean isHeaderOrFooter(View child) {
        return (mHeader != null && child == mHeader.getView()) || (mFooter != null && child == mFooter.getView());
    }

    // ---- measure and layout: content fills the layout, header above it, footer below ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || isHeaderOrFooter(child)) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        width = resolveSize(Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        for (View edge : new View[]{mHeader == null ? null : mHeader.getView(), mFooter == null ? null : mFooter.getView()}) {
            if (edge != null) {
                LayoutParams lp = edge.getLayoutParams();
                edge.measure(innerWidth, lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || isHeaderOrFooter(child)) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cl = left + lp.leftMargin, ct = top + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
        }
        if (mHeader != null) {
            View h = mHeader.getView();
            h.layout(left, top - h.getMeasuredHeight(), left + h.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            View f = mFooter.getView();
            f.layout(left, bottom, left + f.getMeasuredWidth(), bottom + f.getMeasuredHeight());
        }
        applySpinner();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    private int headerHeight() {
        return mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
    }

    private int footerHeight() {
        return mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
    }

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(mSpinner);
        }
    }

    private void moveSpinner(float spinner) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mSpinner = spinner;
        applySpinner();
    }

    private void animateSpinner(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (!isAttachedToWindow() || mSpinner == target) {
            mAnimator = null;
            mSpinner = target;
            applySpinner();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mSpinner, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mSpinner = (Float) animation.getAnimatedValue();
                applySpinner();
            }
        });
        mAnimator.start();
    }

    // ---- states ----

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-footerHeight());
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    /** Idle: nothing pulled, refreshing or loading (a finished header/footer may still show). */
    private boolean isIdle() {
        return mState == RefreshState.None || mState == RefreshState.RefreshFinish || mState == RefreshState.LoadFinish;
    }

    /** Shows the finished state for a moment, then moves the content back. */
    private void finish(final RefreshState finished) {
        setState(finished);
        // The wait is the fixed FINISH_SHOW_MS here, whereas in the library the header's or
        // footer's onFinish return value sets how long the finished state stays.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == finished) {
                    setState(RefreshState.None);
                    animateSpinner(0);
                }
            }
        }, FINISH_SHOW_MS);
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    @Override
    public boolean autoRefresh() {
        // isIdle also lets this start while RefreshFinish or LoadFinish still shows; the library's
        // autoRefresh starts only from the None state.
        if (!mEnableRefresh || !isIdle()) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        // As with autoRefresh, this stub also starts from RefreshFinish or LoadFinish, where the
        // library needs the None state.
        if (!mEnableLoadMore || mNoMoreData || !isIdle()) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // There is no failed finish in this stub; the library's finishRefresh(boolean success) can
        // end a refresh with the header's failure text.
        if (mState == RefreshState.Refreshing) {
            finish(RefreshState.RefreshFinish);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        if (delayed <= 0) {
            return finishRefresh();
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh();
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            finish(RefreshState.LoadFinish);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    // ---- pulling by touch ----

    /** Whether a view under (x, y) in v's coordinates can still scroll in direction (-1 up, 1 down). */
    private static boolean canScroll(View v, int direction, float x, float y) {
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                if (c.getVisibility() != VISIBLE) {
                    continue;
                }
                float cx = x + g.getScrollX() - c.getLeft() - c.getTranslationX();
                float cy = y + g.getScrollY() - c.getTop() - c.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight() && canScroll(c, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether some scrolled view inside v has reached its end. */
    private static boolean reachedEnd(View v) {
        if (v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(-1) && !v.canScrollVertically(1)) {
            return true;
        }
        if (v instanceof ViewGroup && !v.canScrollVertically(1)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (reachedEnd(g.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && isIdle() && mContent != null) {
                    float dy = ev.getY() - mDownY;
                    float cx = mDownX - mContent.getLeft(), cy = mDownY - mContent.getTop();
                    if (dy > mTouchSlop && mEnableRefresh && !canScroll(mContent, -1, cx, cy)) {
                        mDragging = true;
                    } else if (dy < -mTouchSlop && mEnableLoadMore && !canScroll(mContent, 1, cx, cy)) {
                        mDragging = true;
                    }
                    if (mDragging) {
                        mDragStartY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return isIdle() && (mEnableRefresh || mEnableLoadMore);
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    return onInterceptTouchEvent(ev);
                }
                float offset = (ev.getY() - mDragStartY) * DRAG_RATE;
                if (offset > 0 && mEnableRefresh) {
                    int hh = headerHeight();
                    moveSpinner(Math.min(offset, hh * 2.5f));
                    setState(offset >= hh ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (offset < 0 && mEnableLoadMore) {
                    int fh = footerHeight();
                    moveSpinner(Math.max(offset, -fh * 2.5f));
                    setState(-offset >= fh && !mNoMoreData ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                } else {
                    moveSpinner(0);
                    setState(RefreshState.None);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (mState == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else {
                    setState(RefreshState.None);
                    animateSpinner(0);
                }
                return true;
            default:
                return mDragging;
        }
    }
}
