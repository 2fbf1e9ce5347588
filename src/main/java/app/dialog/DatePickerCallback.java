/*
 * Handles a date picked in a date picker and writes it back into the dialog that owns this
 * callback, with the int type choosing how that owner is treated. Type 0 fills either the start or
 * the end time of a SelectTimeDialog; every other type formats the date as yyyyMMdd and hands that
 * text to a BackgroundTasksActivity.TaskDialog.
 */
package app.dialog;

import app.date.DateSelectListener;
import com.milaren.asp.databinding.DialogSelectTimeBinding;
import com.milaren.asp.ui.index.BackgroundTasksActivity;
import dialog.BaseBindingDialog;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DatePickerCallback implements DateSelectListener {
    /**
     * Chooses the branch in onDateSelected; it must match the real class of owner, or the cast
     * there throws ClassCastException.
     */
    public final int type;
    public final BaseBindingDialog owner;

    public DatePickerCallback(BaseBindingDialog owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onDateSelected(Date date) {
        int type = this.type;
        BaseBindingDialog owner = this.owner;
        switch (type) {
            case 0:
                SelectTimeDialog selectTimeDialog = (SelectTimeDialog)owner;
                Intrinsics.checkNotNullParameter(selectTimeDialog, "this$0");
                // selectedIndex 0 means the start field is being edited, and any other value
                // writes the end field. The label gets a heading line above the date, while the
                // stored field keeps only the formatted date.
                if (selectTimeDialog.selectedIndex == 0) {
                    ((DialogSelectTimeBinding)selectTimeDialog.getBinding()).tvStartTime.setText("开始时间\n" + selectTimeDialog.formatDate(date));
                    selectTimeDialog.startTime = selectTimeDialog.formatDate(date);
                } else {
                    ((DialogSelectTimeBinding)selectTimeDialog.getBinding()).tvEndTime.setText("结束时间\n" + selectTimeDialog.formatDate(date));
                    selectTimeDialog.endTime = selectTimeDialog.formatDate(date);
                }

                return;
            default:
                BackgroundTasksActivity.TaskDialog dateHolder = (BackgroundTasksActivity.TaskDialog)(Object)owner;
                Intrinsics.checkNotNullParameter(dateHolder, "this$0");
                // The result is eight digits: the year, then a two-digit month and a two-digit
                // day, with no separators.
                String formatted = (new SimpleDateFormat("yyyyMMdd")).format(date);
                Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
                dateHolder.setSelected(formatted);
                return;
        }
    }
}
