// Stand-in for pickerview (com.bigkoo.pickerview), which no registry serves: a panel laid over
// the bottom of the activity's content with a cancel/submit bar and one wheel (NumberPicker) per
// shown field, starting at the current time; submit reports the chosen date to the listener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private static final int YEAR = 0, MONTH = 1, DAY = 2;

    private final TimePickerBuilder mOptions;
    private final Context mContext;
    private final FrameLayout mOverlay;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    /** The start time; fields without a wheel keep its values. */
    private final Calendar mDate = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        mContext = options.context;
        mOverlay = new FrameLayout(mContext);
        mOverlay.setBackgroundColor(0x60000000);
        mOverlay.setClickable(true);
        mOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOptions.cancelable) {
                    dismiss();
                }
            }
        });

        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);
        mOverlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(mContext);
        bar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = button(options.textContentCancel, options.textColorCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = button(options.textContentConfirm, options.textColorConfirm);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(mContext), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(options.bgColorWheel);
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, mContext.getResources().getDisplayMetrics());
        int wheelHeight = (int) (3 * textPx * Math.max(1f, options.lineSpacingMultiplier) + 0.5f);
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(mContext);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mWheels[i] = wheel;
            int value = mDate.get(FIELDS[i]) + (i == MONTH ? 1 : 0);
            setRange(i, MIN[i], i == DAY ? mDate.getActualMaximum(Calendar.DAY_OF_MONTH) : MAX[i]);
            wheel.setValue(value);
            if (i == YEAR || i == MONTH) {
                wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        fitDays();
                    }
                });
            }
            row.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, wheelHeight, 1f));
            String label = label(i);
            if (options.isCenterLabel && label != null) {
                TextView labelView = new TextView(mContext);
                labelView.setText(label);
                row.addView(labelView);
            }
        }
        panel.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView button(String text, int color) {
        TextView b = new TextView(mContext);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        int h = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        b.setPadding(h, h * 2 / 3, h, h * 2 / 3);
        return b;
    }

    private String label(int i) {
        return mOptions.labels == null || i >= mOptions.labels.length ? null : mOptions.labels[i];
    }

    /** Sets a wheel's range; when every row carries the label, the rows are "value + label". */
    private void setRange(int i, int min, int max) {
        NumberPicker wheel = mWheels[i];
        String label = label(i);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        if (!mOptions.isCenterLabel && label != null) {
            String[] rows = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                rows[v - min] = (i == YEAR ? String.valueOf(v) : String.format("%02d", v)) + label;
            }
            wheel.setDisplayedValues(rows);
        }
        wheel.setWrapSelectorWheel(mOptions.cyclic);
    }

    /** The day wheel follows the month's length. */
    private void fitDays() {
        if (mWheels[DAY] == null) {
            return;
        }
        Calendar month = chosen(false);
        int day = mWheels[DAY].getValue();
        int max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(DAY, 1, max);
        mWheels[DAY].setValue(Math.min(day, max));
    }

    /** The wheels' date (withDay false: day 1 of the chosen month). */
    private Calendar chosen(boolean withDay) {
        Calendar c = (Calendar) mDate.clone();
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (i == DAY) {
                if (withDay) {
                    int day = mWheels[DAY] != null ? mWheels[DAY].getValue() : mDate.get(Calendar.DAY_OF_MONTH);
                    c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
            } else if (mWheels[i] != null) {
                c.set(FIELDS[i], mWheels[i].getValue() - (i == MONTH ? 1 : 0));
            }
        }
        return c;
    }

    private void returnData() {
        if (mOptions.timeSelectListener != null) {
            // Always reports a null view; the real pickerview passes the view given to show(View),
            // which this stub does not offer.
            mOptions.timeSelectListener.onTimeSelect(chosen(true).getTime(), null);
        }
    }

    /** Lays the picker over the activity's content. */
    public void show() {
        if (mOverlay.getParent() == null && mContext instanceof Activity) {
            ViewGroup content = ((Activity) mContext).findViewById(android.R.id.content);
            content.addView(mOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void dismiss() {
        if (mOverlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
    }
}
