/*
 * Forwards each checked-state change of a CompoundButton to a data-binding InverseBindingListener,
 * so the bound property is read back from the view. The new checked value itself is not passed on.
 */
package app.featureusage;

import android.widget.CompoundButton;

public final class BindingCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final androidx.databinding.InverseBindingListener listener;

    public BindingCheckedChangeListener(androidx.databinding.InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener.onChange();
    }
}
