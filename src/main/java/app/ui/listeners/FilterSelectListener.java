package app.ui.listeners;

import com.milaren.asp.ui.index.BackgroundTasksActivity;

import app.callback.ValueCallback;

/**
 * Called when a month is picked; it replaces any sort order with a month filter.
 */
public final class FilterSelectListener implements ValueCallback {

    public final BackgroundTasksActivity activity;

    public FilterSelectListener(BackgroundTasksActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(int index, Object item) {
        String it = (String) item;
        BackgroundTasksActivity tasksActivity = activity;
        // Sort fields are cleared so the month filter is the only criterion sent with the reload.
        tasksActivity.sortValue = "";
        tasksActivity.sortType = "";
        tasksActivity.filterType = "month";
        // the selected value is stored without its dashes
        tasksActivity.filterValue = kotlin.text.StringsKt.replace(it.toString(), "-", "", false);
        // Passes false to reload when a new filter is applied.
        tasksActivity.reload(false);
    }
}
