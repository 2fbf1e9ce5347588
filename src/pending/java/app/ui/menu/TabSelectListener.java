package app.ui.menu;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.bean.Subjects;
import com.milaren.asp.bean.SubjectsBody;

import java.util.ArrayList;

/**
 * Reloads the color list for the selected reflection tab. Only the selection event does any work.
 */
public final class TabSelectListener implements TabLayout.d_2 {
    public final ReflectionPanelFragment panel;
    public final SubjectsBody tabData;

    @Override
    public final void a() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
        ArrayList list = null;
        Integer num = tab != null ? tab.e : null;
        ReflectionPanelFragment reflectionPanelFragment = this.panel;
        // Clears the highlighted position before swapping data, so an old index does not mark an
        // item in the new list.
        reflectionPanelFragment.getColorAdapter().selectedPosition = -1;
        ue.d_2 adapter = reflectionPanelFragment.getColorAdapter();
        // A null tab maps to index 0. An out-of-range index gives null subjects, and the list is
        // then set to null.
        Subjects subjects = kotlin.collections.CollectionsKt.C0(this.tabData.getSubjects(), num != null ? num.intValue() : 0);
        adapter.Q(subjects != null ? subjects.getItems() : list);
        reflectionPanelFragment.getColorAdapter().j();
    }

    public TabSelectListener(ReflectionPanelFragment reflectionPanelFragment, SubjectsBody subjectsBody) {
        this.panel = reflectionPanelFragment;
        this.tabData = subjectsBody;
    }
}
