// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// the classic header: arrow, spinner, a title per state and a "last updated" line.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends InternalClassics implements RefreshHeader {

    // Read each time a state is shown, so a change applies to every header, also existing ones.
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    /** SimpleDateFormat pattern of the last-update line. */
    public static String REFRESH_HEADER_UPDATE = "上次更新 M-d HH:mm";

    protected TextView mLastUpdateText;
    protected Date mLastTime = new Date();
    protected boolean mEnableLastTime = true;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 60);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mLastUpdateText.setTextColor(0xff7c7c7c);
        mTextBlock.addView(mLastUpdateText);
        showState(RefreshState.None);
    }

    /** Shows or hides the "last updated" line. */
    public ClassicsHeader setEnableLastTime(boolean enabled) {
        mEnableLastTime = enabled;
        showLastTime();
        return this;
    }

    @Override
    protected void setAccentColor(int color) {
        super.setAccentColor(color);
        mLastUpdateText.setTextColor(color & 0x00ffffff | 0xcc000000);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.RefreshFinish) {
            // Here the time is set on every finish and kept only in memory; the library's
            // ClassicsHeader sets it only after a successful refresh and stores it in
            // SharedPreferences, so it outlasts the app process.
            mLastTime = new Date();
        }
        showState(newState);
    }

    private void showState(RefreshState state) {
        switch (state) {
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                showArrow(180);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_REFRESHING);
                showBusy(true);
                break;
            case RefreshFinish:
                mTitleText.setText(REFRESH_HEADER_FINISH);
                showBusy(false);
                break;
            default:
                mTitleText.setText(REFRESH_HEADER_PULLING);
                showArrow(0);
                break;
        }
        showLastTime();
    }

    private void showLastTime() {
        mLastUpdateText.setVisibility(mEnableLastTime ? VISIBLE : GONE);
        if (mEnableLastTime) {
            String text;
            try {
                text = new SimpleDateFormat(REFRESH_HEADER_UPDATE, Locale.getDefault()).format(mLastTime);
            } catch (IllegalArgumentException e) {
                text = REFRESH_HEADER_UPDATE;
            }
            mLastUpdateText.setText(text);
        }
    }
}
