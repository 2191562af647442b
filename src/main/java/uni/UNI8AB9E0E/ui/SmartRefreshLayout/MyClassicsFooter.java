/*
 * Switches the classic footer into or out of its no-more-data state by swapping the title text and
 * hiding or showing both the arrow and the progress views together.
 */
package uni.UNI8AB9E0E.ui.SmartRefreshLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class MyClassicsFooter extends ClassicsFooter {
    public MyClassicsFooter(Context context) {
        super(context);
    }

    public MyClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The guard skips all work when the state is unchanged, so repeated calls leave the text
        // and visibility untouched.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            View arrowView = mArrowView;
            if (noMoreData) {
                mTitleText.setText(mTextNothing);
                arrowView.setVisibility(GONE);
                mProgressView.setVisibility(GONE);
            } else {
                mTitleText.setText(mTextPulling);
                arrowView.setVisibility(VISIBLE);
                mProgressView.setVisibility(VISIBLE);
            }
        }
        // Returns true on every call, including when nothing changed.
        return true;
    }
}
