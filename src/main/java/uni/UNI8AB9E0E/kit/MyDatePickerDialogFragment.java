/*
 * A date picker dialog that labels its cancel and confirm buttons in Chinese and turns off the
 * picker's curtain.
 */
package uni.UNI8AB9E0E.kit;

import com.ycuwq.datepicker.date.DatePickerDialogFragment;

public class MyDatePickerDialogFragment extends DatePickerDialogFragment{

    @Override
    protected void initChild() {
        // Runs the parent's setup before the relabelling.
        super.initChild();
        mCancelButton.setText("取消");
        mDecideButton.setText("确定");
        mDatePicker.setShowCurtain(false);
    }
}
