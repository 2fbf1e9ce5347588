// Stand-in for com.contrarywind:wheelview (Android-PickerView), not served by the registry.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
