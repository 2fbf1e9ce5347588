/*
 * Handles the network response that carries the hall's notice count. On success it stores the
 * count on the activity; when the count is positive, it writes the count into the right-hand text
 * of the trends list header and makes that text visible. On error it only logs the message under
 * the activity's tag.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.milaren.asp.bean.NoticeSummary;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.ui.index.ExhibitionHallActivity;
import com.umeng.umzid.R;

import kotlin.jvm.internal.Intrinsics;

public final class ExhibitionCountCallback extends NetCallback<NoticeSummary> {
    public final ExhibitionHallActivity activity;

    public ExhibitionCountCallback(ExhibitionHallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(NoticeSummary response) {
        NoticeSummary raw = response;
        // A null response leaves both the stored count and the header untouched.
        if (raw != null) {
            int count = raw.getNoticeNum();
            ExhibitionHallActivity exhibitionHallActivity = activity;
            exhibitionHallActivity.setHeaderCount(count);
            View header = exhibitionHallActivity.getTrendsAdapter().getHeaderLayout();
            TextView tvRight = header != null ? (TextView) header.findViewById(R.id.tv_right) : null;
            int intValue = exhibitionHallActivity.getHeaderCount();
            // A count of 0 or less is stored but never touches the label, so the label keeps
            // whatever text and visibility it had. For example, 3 shows "3", while 0 leaves the
            // label as it was.
            if (intValue > 0) {
                if (tvRight != null) {
                    tvRight.setText(String.valueOf(intValue));
                }
                if (tvRight != null) {
                    tvRight.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
    }

    @Override
    public final void onError(String code, String errors, NetResponseBody origin) {
        String message = errors;
        // checkNotNull throws a NullPointerException when the error text is null, so no log line
        // is written in that case.
        Intrinsics.checkNotNull(message);
        Log.d("ExhibitionHallActivity", message);
    }
}
