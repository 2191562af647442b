// Stand-in for badgeview (q.rorbin.badgeview), which no registry serves: bindTarget wraps the
// target in a frame (in the target's place) and draws a red badge with the number over it; the
// badge text is also the view's content description.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {

    private int mBadgeNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX, mOffsetY;
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public QBadgeView(Context context) {
        super(context);
        mBackgroundPaint.setColor(0xffe84e40);
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        mOffsetX = mOffsetY = dp(1);
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /** Puts this badge over target; the target keeps its place and size in its parent. */
    public Badge bindTarget(View target) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        // If the target has no parent, this stub leaves the target as it is and does not attach
        // the badge. The library throws an IllegalStateException in that case.
        if (parent != null) {
            FrameLayout container = new FrameLayout(getContext());
            container.setClipChildren(false);
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, lp);
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        mBadgeNumber = badgeNum;
        String text = badgeText();
        setContentDescription(text);
        setVisibility(badgeNum == 0 ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    /** "" for a dot, null when hidden. */
    private String badgeText() {
        if (mBadgeNumber == 0) {
            return null;
        }
        if (mBadgeNumber < 0) {
            return "";
        }
        return mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = badgeText();
        if (text == null) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float h = text.isEmpty() ? dp(8) : textHeight + dp(4);
        float w = text.isEmpty() ? h : Math.max(h, mTextPaint.measureText(text) + dp(10));
        int gravity = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection());
        float left;
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                left = mOffsetX;
                break;
            case Gravity.CENTER_HORIZONTAL:
                left = (getWidth() - w) / 2 + mOffsetX;
                break;
            default:
                left = getWidth() - mOffsetX - w;
                break;
        }
        float top;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                top = getHeight() - mOffsetY - h;
                break;
            case Gravity.CENTER_VERTICAL:
                top = (getHeight() - h) / 2 + mOffsetY;
                break;
            default:
                top = mOffsetY;
                break;
        }
        mRect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(mRect, h / 2, h / 2, mBackgroundPaint);
        if (!text.isEmpty()) {
            canvas.drawText(text, mRect.centerX(), mRect.centerY() - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }
}
