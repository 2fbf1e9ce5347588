/*
 * Reacts to a month chosen on the bill screen. It shows the month, derives startTime and endTime
 * from it, resets to page 1, and reloads both the bill list and the points summary.
 */
package app.idol;

import app.callback.ValueCallback;
import app.screen.DateUtils;
import com.milaren.asp.databinding.ActivityIdolBillBinding;
import com.milaren.asp.ui.idol.IdolBillActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IdolBillMonthListener implements ValueCallback {
    public final IdolBillActivity activity;

    public IdolBillMonthListener(IdolBillActivity idolBillActivity) {
        this.activity = idolBillActivity;
    }

    @Override // app.callback.ValueCallback
    public final void accept(int index, Object obj) {
        String month = (String) obj;
        IdolBillActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((ActivityIdolBillBinding) activity.getBinding()).tvTime.setText(month);
        Intrinsics.checkNotNull(month);
        // Expects the year in the first four characters and the month after a separator at index
        // 4. Shorter text throws StringIndexOutOfBoundsException, and non-digits throw
        // NumberFormatException.
        String substring = month.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        String substring2 = month.substring(5);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        DateUtils dateUtils = DateUtils.instance;
        activity.endTime = DateUtils.getMonthLastDay(Integer.parseInt(substring), Integer.parseInt(substring2));
        // A one-digit month is zero-padded, so month "3" gives a startTime ending in "-03-01".
        activity.startTime = substring + "-" + (substring2.length() < 2 ? "0".concat(substring2) : substring2) + "-01";
        // Paging restarts before loadBills, so the new range is fetched from its first page.
        activity.pageNumber = 1;
        activity.loadBills();
        activity.loadPointsSummary(activity.startTime, activity.endTime);
    }
}
