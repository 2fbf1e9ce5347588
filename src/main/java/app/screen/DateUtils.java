/*
 * Static date helpers: the current time formatted in a fixed GMT+08 zone, the start of today, day
 * counts across years, mm:ss durations and a month's last day as text.
 */
package app.screen;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {
    public static final DateUtils instance = new DateUtils();
    public static final ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<>();

    static {
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    // Formats the current time in the GMT+08 zone
    public static String formatCurrentTime(DateUtils dateUtils, String pattern) {
        Date date = new Date();
        // A new formatter per call keeps callers from sharing SimpleDateFormat's mutable state.
        DateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return simpleDateFormat.format(date);
    }

    public static Date getTodayStart() {
        Calendar calendar = Calendar.getInstance();
        // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND, so today's date in the
        // default zone is kept with hour, minute and second set to zero.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        return calendar.getTime();
    }

    public static int daysBetween(Date date, Date date2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        int day1 = calendar.get(Calendar.DAY_OF_YEAR);
        int day2 = calendar2.get(Calendar.DAY_OF_YEAR);
        int year1 = calendar.get(Calendar.YEAR);
        int year2 = calendar2.get(Calendar.YEAR);
        int days;
        // Across years, each year from date's year up to but excluding date2's year adds 365 or
        // 366 days; e.g. 2023-12-31 (day 365) to 2024-01-01 (day 1) gives 1 - 365 + 365 = 1.
        if (year1 != year2) {
            int yearDays = 0;
            for (; year1 < year2; year1++) {
                yearDays += (year1 % 4 == 0 && year1 % 100 != 0) || year1 % 400 == 0 ? 366 : 365;
            }
            days = day2 - day1 + yearDays;
        } else {
            days = day2 - day1;
            System.out.println("判断day2 - day1 : " + days);
        }
        return days;
    }

    public static String formatDuration(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        // Minutes are not capped at 59: 125 gives "02:05" and 3600 gives "60:00".
        int minutes = seconds / 60;
        Object[] formatArgs = new Object[2];
        formatArgs[0] = Integer.valueOf(minutes);
        formatArgs[1] = Integer.valueOf(seconds - (minutes * 60));
        return String.format("%02d:%02d", Arrays.copyOf(formatArgs, 2));
    }

    // Day 0 of the given month is the last day of the month before it
    public static String getMonthLastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(1, year);
        calendar.set(2, month);
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is zero-based, so year 2024
        // with month 2 rolls day 0 back to "2024-02-29".
        calendar.set(5, calendar.getMinimum(5) - 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    public final String formatNow() {
        return formatCurrentTime(this, "yyyy-MM-dd");
    }
}
