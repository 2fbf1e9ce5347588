/*
 * Switches the background colour list when a subject tab is chosen.
 */
package app.ui.menu;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.bean.Subjects;
import com.milaren.asp.bean.SubjectsBody;

import com.chad.library.adapter4.BaseQuickAdapter;
import kotlin.collections.CollectionsKt;

/**
 * Uses the tab position to index into the subject groups of the fixed SubjectsBody, then passes
 * the position to the fragment.
 */
public final class TabSwitchListener implements TabLayout.OnTabSelectedListener {
    public final SingleBgFragment fragment;
    public final SubjectsBody item;

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    public TabSwitchListener(SingleBgFragment singleBgFragment, SubjectsBody subjectsBody) {
        this.fragment = singleBgFragment;
        this.item = subjectsBody;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        // A null tab is treated as position 0.
        int position = tab != null ? tab.getPosition() : 0;
        // -1 clears the highlight so no colour from the previous tab looks selected.
        this.fragment.getColorAdapter().selectedPosition = -1;
        BaseQuickAdapter colorAdapter = this.fragment.getColorAdapter();
        // getOrNull gives null for an out-of-range position; null is then submitted, emptying the
        // list.
        Subjects subjects = CollectionsKt.getOrNull(this.item.getSubjects(), position);
        colorAdapter.submitList(subjects != null ? subjects.getItems() : null);
        this.fragment.getColorAdapter().notifyDataSetChanged();
        // Runs after the new list is in place, so it can act on the list just shown.
        this.fragment.applyPendingWhiteSelection(position);
    }
}
