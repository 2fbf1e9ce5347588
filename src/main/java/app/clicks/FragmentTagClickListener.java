/*
 * Click listener for a tag entry. On every click it calls DesignStudioFragment.handleItemClick
 * with the fragment, label and value captured in its constructor. Nothing from the clicked view is
 * used, so the strings alone decide what is opened.
 */
package app.clicks;

import android.view.View;

import com.milaren.asp.ui.index.fragment.DesignStudioFragment;

public final class FragmentTagClickListener implements View.OnClickListener {
    public final String label;
    public final DesignStudioFragment fragment;
    public final String value;

    public FragmentTagClickListener(DesignStudioFragment designStudioFragment, String label, String value) {
        this.fragment = designStudioFragment;
        this.label = label;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        DesignStudioFragment.handleItemClick(this.fragment, this.label, this.value);
    }
}
