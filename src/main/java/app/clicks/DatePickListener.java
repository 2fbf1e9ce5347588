/*
 * Turns a date chosen in a picker into zero-padded year-month-day text and passes it back to the
 * user-center date picker dialog as its initial date.
 */
package app.clicks;

import app.date.DateSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DatePickListener implements DateSelectListener {
    public final UserCenterFragment.DatePickerDialog dialog;

    public DatePickListener(UserCenterFragment.DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDateSelected(Date date) {
        UserCenterFragment.DatePickerDialog pickerDialog = dialog;
        // A new formatter is built on each call, using the default locale.
        String format = new SimpleDateFormat("yyyy-MM-dd").format(date);
        pickerDialog.setInitialDate(format);
    }
}
