// Stand-in for com.contrarywind:Android-PickerView (com.bigkoo.pickerview), not served by the registry.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the confirmed index of each option wheel (-1 for a wheel not shown), and the confirming view. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
