/*
 * Builds one settings row in code: a title read from android:text on the left, and a grey value on
 * the right that starts empty and is set and read with setValue and getValue.
 */
package uni.UNI8AB9E0E.ui.row;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.AppUtils;

/**
 * 设置页的一行：左边标题（android:text），右边一个值（如缓存大小）
 */
public class RowSettingText extends LinearLayout {

    private final TextView mTitle;
    private final TextView mValue;

    public RowSettingText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The attribute array has one entry, so index 0 below is android:text; the TypedArray is
        // recycled once that value has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mTitle = new TextView(context);
        mTitle.setText(a.getText(0));
        mTitle.setTextColor(AppUtils.getColor(R.color.black));
        a.recycle();
        mValue = new TextView(context);
        mValue.setTextColor(AppUtils.getColor(R.color.text_gray));
        // Width 0 with weight 1 gives the title all the spare width, which pushes the value to the
        // right edge.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setValue(CharSequence value) {
        mValue.setText(value);
    }

    public CharSequence getValue() {
        return mValue.getText();
    }
}
