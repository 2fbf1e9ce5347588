/*
 * Handles the FeatureUseListener result for the agent index screen. On success it stores two
 * commission figures on the activity and shows the withdrawable amount as a two-line styled text;
 * on failure it closes the screen.
 */
package app.agent.handlers;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.authority.FeatureUseListener;

import com.milaren.asp.R;
import com.milaren.asp.response.MyMember;
import com.milaren.asp.ui.agent.AgentIndexActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WithdrawalListener implements FeatureUseListener {

    public WithdrawalListener(final AgentIndexActivity activity) {
        this.activity = activity;
    }

    public final AgentIndexActivity activity;

    @Override
    public void onSuccess(MyMember response) {
        // A null response throws NullPointerException before any field is set.
        Intrinsics.checkNotNullParameter(response, "response");
        // sortKey and level take the total and the withdrawable commission, so both stay available
        // on the activity after this call.
        activity.sortKey = response.getTotalCommission();
        activity.level = response.getTotalCanCommission();
        TextView tvWithdrawal = activity.getBinding().tvWithdrawal;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("¥" + response.getTotalCanCommission() + "\n");
        if (!TextUtils.isEmpty("可提现")) {
            int start = builder.length();
            final int end = start + "可提现".length();
            builder.append("可提现");
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.requireActivity(), R.color.num_color_unselected_text)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This caption shrinks to 0.76 of the base size; the spans cover only the caption,
            // since start is taken before it is appended.
            builder.setSpan(new RelativeSizeSpan(0.76f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvWithdrawal.setText(builder);
    }

    @Override
    public void onFailure() {
        activity.finish();
    }
}
