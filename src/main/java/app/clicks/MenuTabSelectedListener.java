/*
 * Switches the toolbox grid when a menu tab is selected. It loads the selected group's children
 * into the grid adapter, resets the menu page to 0 and rebuilds the grid indicator for the new
 * item count. Unselect and reselect are empty, so tapping the current tab again does not reload
 * it.
 */
package app.clicks;

import com.google.android.material.tabs.TabLayout;
import com.milaren.asp.bean.ChildItem;
import com.milaren.asp.bean.Div;

import kotlin.collections.CollectionsKt;

public final class MenuTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Div menuGroups;
    public final ToolboxFragment.ToolkitGridAdapter adapterRef;
    public final ToolboxFragment fragment;

    public MenuTabSelectedListener(Div menuGroup, ToolboxFragment.ToolkitGridAdapter adapter, ToolboxFragment toolboxFragment) {
        this.menuGroups = menuGroup;
        this.adapterRef = adapter;
        this.fragment = toolboxFragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            int position = tab.getPosition();
            // getOrNull returns null for a position past the end of the group list, so a tab
            // without a matching group is ignored.
            ChildItem item = CollectionsKt.getOrNull(this.menuGroups.getChildren(), position);
            if (item != null) {
                ToolboxFragment.ToolkitGridAdapter adapterRef = this.adapterRef;
                adapterRef.setItems(item.getChildren());
                ToolboxFragment fragment = this.fragment;
                // The page is reset before the indicator is rebuilt, so the new indicator is set
                // up while the current page is the first one.
                fragment.setCurrentMenuPage(0);
                fragment.setupGridIndicator(adapterRef);
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
