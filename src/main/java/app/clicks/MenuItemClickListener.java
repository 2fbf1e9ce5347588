/*
 * Opens the tool picked in the toolbox grid. It asks the fragment's navigator to go to the item's
 * code, starting from the fragment's activity, and always passes null as the third argument.
 */
package app.clicks;

import android.view.View;

import com.milaren.asp.bean.ChildItem;
import com.milaren.asp.ui.index.ContestNavigator;
import com.chad.library.adapter4.BaseQuickAdapter;

public final class MenuItemClickListener implements BaseQuickAdapter.OnItemClickListener<ChildItem> {
    public final ToolboxFragment.ToolkitGridAdapter adapterRef;
    public final ToolboxFragment fragment;

    public MenuItemClickListener(ToolboxFragment.ToolkitGridAdapter adapter, ToolboxFragment toolboxFragment) {
        this.adapterRef = adapter;
        this.fragment = toolboxFragment;
    }

    @Override
    public final void onClick(BaseQuickAdapter<ChildItem, ?> adapter, View v, int i) {
        // The item is taken from the adapter captured at construction, not from the adapter
        // argument, so both must show the same list for the position to match.
        ChildItem item = this.adapterRef.getItem(i);
        ToolboxFragment fragment = this.fragment;
        ContestNavigator navigator = fragment.navigator;
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        String code;
        // A missing item at the position or a null code both fall back to an empty string, so
        // navigate is still called.
        if (item == null || (code = item.getCode()) == null) {
            code = "";
        }
        navigator.navigate(activity, code, null);
    }
}
