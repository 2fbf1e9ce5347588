/*
 * Applies a sort chosen by the user to the background-task list: the picked value is stored as the
 * sort value with sort type "createTime" on the activity, which then reloads.
 */
package app.ui.listeners;

import com.milaren.asp.ui.index.BackgroundTasksActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateTimeSortCallback extends Lambda implements Function1 {
    public final BackgroundTasksActivity activity;

    public CreateTimeSortCallback(BackgroundTasksActivity backgroundTasksActivity) {
        super(1);
        this.activity = backgroundTasksActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String sortValue = (String) obj;
        Intrinsics.checkNotNullParameter(sortValue, "it");
        BackgroundTasksActivity activity = this.activity;
        // Only the sort fields change here, so any filter type and value set earlier keep their
        // values across this reload.
        activity.sortValue = sortValue;
        activity.sortType = "createTime";
        activity.reload(false);
        return Unit.INSTANCE;
    }
}
