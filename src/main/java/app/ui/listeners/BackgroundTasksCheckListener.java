/*
 * Applies a select-all toggle to the background tasks list. Checking marks each adapter item
 * selected only if the activity's isSelectable accepts it, and unchecking clears every item. The
 * list is then redrawn and the activity refreshes its selection state.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.milaren.asp.bean.ApiTaskListItem;
import com.milaren.asp.ui.index.BackgroundTasksActivity;

import java.util.Iterator;

public final class BackgroundTasksCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BackgroundTasksActivity activity;
    public BackgroundTasksCheckListener(BackgroundTasksActivity a) {
        this.activity = a;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BackgroundTasksActivity a = activity;
        Iterator iterator = a.getTaskAdapter().getData().iterator();

        while(iterator.hasNext()) {
            ApiTaskListItem item = (ApiTaskListItem) iterator.next();
            // Items that isSelectable rejects stay unselected even when the box is checked.
            item.setSelected(isChecked ? a.isSelectable(item) : false);
        }

        a.getTaskAdapter().notifyDataSetChanged();
        a.refreshSelection();
    }
}
