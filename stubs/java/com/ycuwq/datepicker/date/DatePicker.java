// Stand-in for the datepicker library (com.ycuwq:datepicker), which no registry serves: the
// platform's date picker under the library's name.
package com.ycuwq.datepicker.date;

import android.content.Context;

public class DatePicker extends android.widget.DatePicker {

    public DatePicker(Context context) {
        super(context);
    }

    /**
     * The library draws a band over the selected row; the platform picker has none.
     */
    public void setShowCurtain(boolean showCurtain) {
    }
}
