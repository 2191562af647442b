// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// the row shared by ClassicsHeader and ClassicsFooter: an arrow, a spinner and a title.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class InternalClassics extends LinearLayout {

    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    /** Holds the title (and, in the header, the last-update line). */
    protected LinearLayout mTextBlock;
    protected final ArrowDrawable mArrowDrawable = new ArrowDrawable();
    protected final ProgressDrawable mProgressDrawable = new ProgressDrawable();

    public InternalClassics(Context context, AttributeSet attrs, int heightDp) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(heightDp));
        int icon = dp(20);

        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(mArrowDrawable);
        LayoutParams iconParams = new LayoutParams(icon, icon);
        iconParams.rightMargin = dp(10);
        addView(mArrowView, iconParams);

        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(mProgressDrawable);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(iconParams));

        mTextBlock = new LinearLayout(context);
        mTextBlock.setOrientation(VERTICAL);
        mTextBlock.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setTextColor(0xff666666);
        mTextBlock.addView(mTitleText);
        addView(mTextBlock, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    protected int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public View getView() {
        return this;
    }

    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            setAccentColor(colors[1]);
        }
    }

    protected void setAccentColor(int color) {
        mTitleText.setTextColor(color);
        mArrowDrawable.setColor(color);
        mProgressDrawable.setColor(color);
    }

    /** Arrow pointing down (0) or up (180), spinner hidden. */
    protected void showArrow(float rotation) {
        showBusy(false);
        mArrowView.setVisibility(VISIBLE);
        mArrowView.setRotation(rotation);
    }

    /** The turning spinner instead of the arrow, or neither. */
    protected void showBusy(boolean busy) {
        mArrowView.setVisibility(GONE);
        mProgressView.clearAnimation();
        mProgressView.setVisibility(busy ? VISIBLE : GONE);
        if (busy) {
            RotateAnimation turn = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            turn.setDuration(800);
            turn.setRepeatCount(Animation.INFINITE);
            turn.setInterpolator(new LinearInterpolator());
            mProgressView.startAnimation(turn);
        }
    }
}
