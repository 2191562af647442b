// Stand-in for the datepicker library (com.ycuwq:datepicker), which no registry serves: a dialog
// with a date picker and cancel/decide buttons that reports the chosen date (month from 1).
package com.ycuwq.datepicker.date;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public class DatePickerDialogFragment extends DialogFragment {

    public interface OnDateChooseListener {
        void onDateChoose(int year, int month, int day);
    }

    protected DatePicker mDatePicker;
    protected Button mCancelButton;
    protected Button mDecideButton;
    private OnDateChooseListener mOnDateChooseListener;

    public void setOnDateChooseListener(OnDateChooseListener onDateChooseListener) {
        mOnDateChooseListener = onDateChooseListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(getActivity());
        mCancelButton = new Button(getActivity());
        mDecideButton = new Button(getActivity());
        buttons.addView(mCancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mDecideButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mDatePicker = new DatePicker(getActivity());
        root.addView(buttons);
        root.addView(mDatePicker);
        initChild();
        return root;
    }

    protected void initChild() {
        mCancelButton.setOnClickListener(v -> dismiss());
        mDecideButton.setOnClickListener(v -> {
            if (mOnDateChooseListener != null) {
                mOnDateChooseListener.onDateChoose(mDatePicker.getYear(), mDatePicker.getMonth() + 1,
                        mDatePicker.getDayOfMonth());
            }
            dismiss();
        });
    }
}
