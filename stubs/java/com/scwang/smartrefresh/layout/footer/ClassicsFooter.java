// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// the classic footer: arrow, spinner, a title per state, and a "nothing more" state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics implements RefreshFooter {

    // Copied into mTextLoading/mTextNothing whenever the footer shows a state, so a change
    // applies to every footer, also existing ones.
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    protected String mTextPulling = "上拉加载更多";
    protected String mTextRelease = "释放立即加载";
    protected String mTextLoading;
    protected String mTextFinish = "加载完成";
    protected String mTextNothing;
    protected boolean mNoMoreData = false;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 50);
        readTexts();
        showArrow(180);
        mTitleText.setText(mTextPulling);
    }

    private void readTexts() {
        mTextLoading = REFRESH_FOOTER_LOADING;
        mTextNothing = REFRESH_FOOTER_NOTHING;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        readTexts();
        if (mNoMoreData) {
            mTitleText.setText(mTextNothing);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            readTexts();
            if (noMoreData) {
                mTitleText.setText(mTextNothing);
                showBusy(false);
            } else {
                mTitleText.setText(mTextPulling);
                showArrow(180);
            }
        }
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        readTexts();
        if (mNoMoreData) {
            mTitleText.setText(mTextNothing);
            return;
        }
        switch (newState) {
            case ReleaseToLoad:
                mTitleText.setText(mTextRelease);
                showArrow(0);
                break;
            case Loading:
                mTitleText.setText(mTextLoading);
                showBusy(true);
                break;
            // Always shows the finished text; the library's ClassicsFooter also has a failure
            // text, shown when loading ends with finishLoadMore(false), which this stub does not
            // offer.
            case LoadFinish:
                mTitleText.setText(mTextFinish);
                showBusy(false);
                break;
            default:
                mTitleText.setText(mTextPulling);
                showArrow(180);
                break;
        }
    }
}
