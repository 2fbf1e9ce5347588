/*
 * Callback that receives a Date each time the tracked date changes.
 */
package app.date;

import java.util.Date;

public interface DateChangeListener {
    void onDateChanged(Date date);
}
