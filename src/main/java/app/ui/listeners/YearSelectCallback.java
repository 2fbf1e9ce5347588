/*
 * Applies a year picked on the wheel dialog as a "year" filter on the background-task activity,
 * clearing any sort first, then reloads the list.
 */
package app.ui.listeners;

import app.callback.ValueCallback;
import com.milaren.asp.ui.index.BackgroundTasksActivity;

public final class YearSelectCallback implements ValueCallback<String> {
    public final BackgroundTasksActivity activity;

    public YearSelectCallback(BackgroundTasksActivity backgroundTasksActivity) {
        this.activity = backgroundTasksActivity;
    }

    @Override
    public final void accept(int i, Object obj) {
        String year = (String) obj;
        BackgroundTasksActivity activity = this.activity;
        activity.sortValue = "";
        activity.sortType = "";
        activity.filterType = "year";
        // String.valueOf turns a null pick into the text "null" instead of throwing.
        activity.filterValue = String.valueOf(year);
        activity.reload(false);
    }
}
