/*
 * Click listener that captures a label and a value when it is built and passes them, with its
 * design studio fragment, to DesignStudioFragment.handleItemClick. The clicked view is not passed
 * on, so any view sharing this listener triggers the same item.
 */
package app.clicks;

import android.view.View;

import com.milaren.asp.ui.index.fragment.DesignStudioFragment;

public final class FragmentCodeClickListener implements View.OnClickListener {
    public final String label;
    public final DesignStudioFragment fragment;
    public final String value;

    public FragmentCodeClickListener(DesignStudioFragment fragment, String label, String value) {
        this.fragment = fragment;
        this.label = label;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        DesignStudioFragment.handleItemClick(this.fragment, this.label, this.value);
    }
}
