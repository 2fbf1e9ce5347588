// Stand-in for com.contrarywind:Android-PickerView (com.bigkoo.pickerview), not served by the registry.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the date the user confirmed, and the confirming view. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
