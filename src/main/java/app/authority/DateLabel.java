/*
 * Builds a log line from a caller-given label, a run of spaces and the date's toString (yyyy-mm-dd
 * for java.sql.Date), for a no-argument Function0.
 */
package app.authority;

import java.sql.Date;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DateLabel extends Lambda<String> implements Function0<String> {
    public final String label;
    public final Date date;

    public DateLabel(String label, Date date) {
        super(0);

        this.label = label;
        this.date = date;
    }

    @Override
    public final String invoke() {
        return label + "         " + this.date + " ";
    }
}
