/*
 * Click listener that stores a fragment, label and value at construction and forwards them
 * unchanged to DesignStudioFragment.handleItemClick. The view argument of onClick is never read,
 * so the outcome depends only on the captured strings.
 */
package app.clicks;

import android.view.View;

import com.milaren.asp.ui.index.fragment.DesignStudioFragment;

public final class FragmentLabelClickListener implements View.OnClickListener {
    public final String label;
    public final DesignStudioFragment fragment;
    public final String value;

    public FragmentLabelClickListener(DesignStudioFragment designStudioFragment, String label, String value) {
        this.fragment = designStudioFragment;
        this.label = label;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        DesignStudioFragment.handleItemClick(this.fragment, this.label, this.value);
    }
}
