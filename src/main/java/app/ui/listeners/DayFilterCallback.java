/*
 * Handles a day picked in the date dialog opened by FilterTypeCallback: it clears any sort, sets a
 * "day" filter on the background-task activity and reloads the list.
 */
package app.ui.listeners;

import com.milaren.asp.ui.index.BackgroundTasksActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DayFilterCallback extends Lambda implements Function1 {
    public final BackgroundTasksActivity activity;

    public DayFilterCallback(BackgroundTasksActivity backgroundTasksActivity) {
        super(1);
        this.activity = backgroundTasksActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String day = (String) obj;
        Intrinsics.checkNotNullParameter(day, "it");
        BackgroundTasksActivity activity = this.activity;
        // Both sort fields are reset to empty, so choosing a day filter discards whatever sort was
        // active before.
        activity.sortValue = "";
        activity.sortType = "";
        activity.filterType = "day";
        // Dashes are removed as plain text, not as a pattern, so a dashed value such as 1234-56-78
        // is stored as 12345678.
        activity.filterValue = kotlin.text.StringsKt.replace(day, "-", "", false);
        activity.reload(false);
        return Unit.INSTANCE;
    }
}
