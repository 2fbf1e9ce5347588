/*
 * Handles a tab change in the background picker. It clears the current swatch highlight, loads the
 * chosen category's items into ChangeBgFragment's color adapter, and then lets the fragment
 * restore a pending selection for that category. Reselecting or unselecting a tab does nothing.
 */
package app.ui.menu;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.bean.SubjectsBody;
import com.milaren.asp.bean.Subjects;

import com.chad.library.adapter4.BaseQuickAdapter;
import kotlin.collections.CollectionsKt;

public final class BgTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final SubjectsBody categoryProvider;
    public final ChangeBgFragment fragment;

    public BgTabSelectedListener(ChangeBgFragment changeBgFragment, SubjectsBody subjectsBody) {
        this.fragment = changeBgFragment;
        this.categoryProvider = subjectsBody;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int intValue;
        TabLayout.Tab tab2 = tab;
        // A null tab is treated as position 0.
        if (tab2 != null) {
            intValue = tab2.getPosition();
        } else {
            intValue = 0;
        }
        ChangeBgFragment changeBgFragment = this.fragment;
        SubjectsBody subjectsBody = this.categoryProvider;
        // The highlight is cleared before the list is swapped, so an index chosen in the previous
        // category does not light up the same cell in the new one.
        changeBgFragment.getColorAdapter().selectedPosition = -1;
        BaseQuickAdapter adapter = changeBgFragment.getColorAdapter();
        // getOrNull returns null when the position is out of range, for example position 3 with
        // only two categories, and a null list is then submitted.
        Subjects subjects = (Subjects) CollectionsKt.getOrNull(subjectsBody.getSubjects(), intValue);
        adapter.submitList(subjects != null ? subjects.getItems() : null);
        changeBgFragment.getColorAdapter().notifyDataSetChanged();
        // This step runs after the new items are in the adapter, because selectCategory may
        // highlight one of them and apply its value.
        changeBgFragment.selectCategory(intValue);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
