// Stand-in for pickerview (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** The submit button was pressed; v is the view given to show(View), null for show(). */
    void onTimeSelect(Date date, View v);
}
