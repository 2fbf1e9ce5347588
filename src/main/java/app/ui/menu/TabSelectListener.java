/*
 * A tab listener for a ReflectionPanelFragment's colour tabs. Selecting tab N loads the items of
 * subject N from the stored SubjectsBody into the shared colour adapter, with no row highlighted.
 * Reselect and unselect do nothing.
 */
package app.ui.menu;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.bean.Subjects;
import com.milaren.asp.bean.SubjectsBody;

import java.util.ArrayList;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final ReflectionPanelFragment panel;
    public final SubjectsBody tabData;

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ArrayList list = null;
        // A null tab is treated as position 0.
        Integer num = tab != null ? tab.getPosition() : null;
        ReflectionPanelFragment reflectionPanelFragment = this.panel;
        // The selection is cleared before the new list is submitted, so an old highlight index
        // never points into the new items.
        reflectionPanelFragment.getColorAdapter().selectedPosition = -1;
        com.chad.library.adapter4.BaseQuickAdapter adapter = reflectionPanelFragment.getColorAdapter();
        // getOrNull stops an out-of-range position from throwing. For example, with 3 subjects and
        // position 5, the adapter receives a null list.
        Subjects subjects = kotlin.collections.CollectionsKt.getOrNull(this.tabData.getSubjects(), num != null ? num.intValue() : 0);
        adapter.submitList(subjects != null ? subjects.getItems() : list);
        reflectionPanelFragment.getColorAdapter().notifyDataSetChanged();
    }

    public TabSelectListener(ReflectionPanelFragment reflectionPanelFragment, SubjectsBody subjectsBody) {
        this.panel = reflectionPanelFragment;
        this.tabData = subjectsBody;
    }
}
