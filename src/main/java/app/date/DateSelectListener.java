/*
 * Callback that receives the Date that has been selected.
 */
package app.date;

import java.util.Date;

public interface DateSelectListener {
    void onDateSelected(Date date);
}
