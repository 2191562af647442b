/*
 * Builds a horizontal stepper of three square cells, "-", the count and "+", whose clicks all go
 * through setNumber. setNumber keeps the count at 1 or more, updates the middle cell and notifies
 * the listener only when the value really changes.
 */
package uni.UNI8AB9E0E.ui.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import uni.UNI8AB9E0E.R;
import uni.UNI8AB9E0E.kit.DPUtils;

/**
 * A quantity stepper: "-", the number (at least 1), "+". The listener hears every change.
 */
public class NumberButton extends LinearLayout {

    public interface OnNumberChangedListener {
        void onNumberChanged(int number);
    }

    /**
     * Starts at 1 to match the text the middle cell is created with.
     */
    private int mNumber = 1;
    private final TextView mCount;
    private OnNumberChangedListener mListener;

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TextView sub = cell(context, "-");
        mCount = cell(context, "1");
        TextView add = cell(context, "+");
        sub.setOnClickListener(v -> reduceNumber());
        add.setOnClickListener(v -> setNumber(mNumber + 1));
    }

    /**
     * Each cell is added to this layout as it is made, so the call order in the constructor fixes
     * the left-to-right order of the cells.
     */
    private TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.color.colorBg);
        int size = DPUtils.dp2px(getResources(), 32);
        LayoutParams lp = new LayoutParams(size, size);
        lp.leftMargin = DPUtils.dp2px(getResources(), 2);
        addView(view, lp);
        return view;
    }

    public int getNumber() {
        return mNumber;
    }

    public void reduceNumber() {
        setNumber(mNumber - 1);
    }

    private void setNumber(int number) {
        // At 1, a "-" tap asks for 0 and is dropped, and a repeat of the current value is dropped
        // too, so the listener never hears a non-change.
        if (number < 1 || number == mNumber) {
            return;
        }
        mNumber = number;
        mCount.setText(String.valueOf(number));
        if (mListener != null) {
            mListener.onNumberChanged(number);
        }
    }

    public void setOnNumberChangedListener(OnNumberChangedListener listener) {
        mListener = listener;
    }
}
