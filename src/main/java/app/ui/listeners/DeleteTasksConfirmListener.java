/*
 * Handles the confirm button of a task delete dialog: joins the ids of the given tasks into one
 * string, shows the activity's loading dialog, passes the ids to the activity's deleteTasks, then
 * closes the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.milaren.asp.bean.ApiTaskListItem;
import com.milaren.asp.ui.index.BackgroundTasksActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class DeleteTasksConfirmListener implements DialogInterface.OnClickListener {

    public final BackgroundTasksActivity activity;
    public final ArrayList<ApiTaskListItem> tasks;

    public DeleteTasksConfirmListener(BackgroundTasksActivity activity, ArrayList<ApiTaskListItem> tasks) {
        this.activity = activity;
        this.tasks = tasks;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BackgroundTasksActivity backgroundTasksActivity = activity;
        ObjectRef ids = new ObjectRef();
        ids.element = new StringBuilder();
        // comma-separated ids of the selected tasks
        for (ApiTaskListItem task : tasks) {
            ((StringBuilder) ids.element).append(task.getId());
            ((StringBuilder) ids.element).append(",");
        }
        // Every id, the last one included, is followed by a comma, so ids 3 and 7 give "3,7,", and
        // an empty list gives an empty builder.
        backgroundTasksActivity.getLoadingDialog().show();
        backgroundTasksActivity.deleteTasks((StringBuilder) ids.element);
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
