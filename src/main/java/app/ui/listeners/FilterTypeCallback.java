/*
 * Turns the filter type picked by the user into the matching picker dialog on the background-task
 * screen. "day" opens a date picker whose result goes to DayFilterCallback, "year" opens a wheel
 * listing the current year and the ten before it, answered by YearSelectCallback, and "month"
 * opens a year-month dialog wired to FilterSelectListener. Each of those callbacks then writes the
 * filter onto the activity and reloads it. Any other value opens no dialog and simply returns
 * Unit.
 */
package app.ui.listeners;

import androidx.fragment.app.FragmentManager;
import com.milaren.asp.ui.index.BackgroundTasksActivity;
import dialog.BaseDialogFragment;
import app.dialog.WheelPickerDialog;
import app.dialog.YearMonthDialog;
import app.clicks.UserCenterFragment;
import java.util.ArrayList;
import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterTypeCallback extends Lambda implements Function1 {
    public final BackgroundTasksActivity activity;

    public FilterTypeCallback(BackgroundTasksActivity backgroundTasksActivity) {
        super(1);
        this.activity = backgroundTasksActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String filterType = (String) obj;
        Intrinsics.checkNotNullParameter(filterType, "it");
        // The switch branches on the string's hash and each case re-checks with equals, since
        // different strings can share a hash; a value matching no case falls through to the return
        // without opening a dialog.
        switch (filterType.hashCode()) {
            case 99228:
                if (filterType.equals("day")) {
                    UserCenterFragment.DatePickerDialog dayPickerDialog = new UserCenterFragment.DatePickerDialog(new DayFilterCallback(this.activity));
                    FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    dayPickerDialog.showDialog(supportFragmentManager);
                    break;
                }
                break;
            case 3704893:
                if (filterType.equals("year")) {
                    BackgroundTasksActivity backgroundTasksActivity = this.activity;
                    ArrayList years = new ArrayList();
                    // Years come from the device calendar and are listed newest first: eleven
                    // entries for offsets 0 through 10, so if the current year is Y the wheel
                    // shows Y, Y-1 and so on down to Y-10.
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    for (int offset = 0; offset < 11; offset++) {
                        years.add(String.valueOf(currentYear - offset));
                    }
                    // The first list entry, which is the current year, is passed as the wheel's
                    // initial selection.
                    BaseDialogFragment create = WheelPickerDialog.WheelPickerFactory.create(years, (String) years.get(0), new YearSelectCallback(backgroundTasksActivity));
                    FragmentManager supportFragmentManager2 = this.activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                    create.showDialog(supportFragmentManager2);
                    break;
                }
                break;
            case 104080000:
                if (filterType.equals("month")) {
                    YearMonthDialog yearMonthDialog = new YearMonthDialog();
                    yearMonthDialog.onSelectListener = new FilterSelectListener(this.activity);
                    FragmentManager supportFragmentManager3 = this.activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "getSupportFragmentManager(...)");
                    yearMonthDialog.showDialog(supportFragmentManager3);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
