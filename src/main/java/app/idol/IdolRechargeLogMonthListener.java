/*
 * Reacts to a month chosen on the recharge log screen by showing it, deriving startTime and
 * endTime, and reloading the log list. Unlike the bill listener, it resets no page number and
 * loads no summary.
 */
package app.idol;

import app.callback.ValueCallback;
import app.screen.DateUtils;
import com.milaren.asp.databinding.ActivityIdolRechargeLogBinding;
import com.milaren.asp.ui.idol.IdolRechargeLogActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IdolRechargeLogMonthListener implements ValueCallback {
    public final IdolRechargeLogActivity activity;

    public IdolRechargeLogMonthListener(IdolRechargeLogActivity idolRechargeLogActivity) {
        this.activity = idolRechargeLogActivity;
    }

    @Override // app.callback.ValueCallback
    public final void accept(int index, Object obj) {
        String month = (String) obj;
        IdolRechargeLogActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((ActivityIdolRechargeLogBinding) activity.getBinding()).tvTime.setText(month);
        Intrinsics.checkNotNull(month);
        // Parses the same way as the bill listener: the year from characters 0 to 3, the month
        // from index 5 on. Text shorter than five characters throws
        // StringIndexOutOfBoundsException before startTime or endTime change. Month "3" is padded,
        // so startTime ends in "-03-01".
        String substring = month.substring(0, 4);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        String substring2 = month.substring(5);
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        DateUtils dateUtils = DateUtils.instance;
        activity.endTime = DateUtils.getMonthLastDay(Integer.parseInt(substring), Integer.parseInt(substring2));
        activity.startTime = substring + "-" + (substring2.length() < 2 ? "0".concat(substring2) : substring2) + "-01";
        activity.loadRechargeLogs();
    }
}
