/*
 * Sizes the layout so its height is the width spec size times a ratio plus a vertical offset, both
 * read from layout attributes.
 */
package uni.UNI8AB9E0E.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 根据比例自动适应高度
 */
public class MyFrameLayout2 extends FrameLayout {
    /**
     * Height-to-width multiplier; defaults to 1.0f, which makes the layout square when the
     * attribute is absent.
     */
    private float mRatio;
    private float mOffestY;

    public MyFrameLayout2(Context context) {
        this(context, null);
    }

    public MyFrameLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFrameLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyFrameLayout2);
        // 索引 1: 宽高比例, 索引 0: 高度偏移量
        mRatio = array.getFloat(R.styleable.MyFrameLayout2_ratio, 1.0f);
        // getDimension returns pixels, so a dp value arrives already converted; the default of 0
        // adds nothing.
        mOffestY = array.getDimension(R.styleable.MyFrameLayout2_offsetY, 0);
        array.recycle();

    }

    /**
     * Only the height spec is replaced. For a width of 400px, ratio 0.5 and offset 20px, the
     * height becomes EXACTLY 220px, and the int cast drops any fraction.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度 = 宽度 * 比例 + 偏移量
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * mRatio + mOffestY), MeasureSpec.EXACTLY));
    }


}
