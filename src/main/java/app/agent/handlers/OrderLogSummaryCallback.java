/*
 * Fills the six figure tiles of the order log screen from one AgentOrderStatistics reply. Each
 * tile repeats one pattern on a fresh SpannableStringBuilder: append the figure, then append a
 * caption that starts with a newline. Only the caption's character range is then coloured and
 * shrunk, and the result is set on its TextView from the activity binding. onError only shows the
 * message, so the tiles keep their earlier text.
 */
package app.agent.handlers;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.core.content.ContextCompat;

import com.milaren.asp.R;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.AgentOrderStatistics;
import com.milaren.asp.ui.agent.OrderLogActivity;

public final class OrderLogSummaryCallback extends NetCallback<AgentOrderStatistics> {

    public OrderLogSummaryCallback(final OrderLogActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public final OrderLogActivity activity;

    @Override
    public void onError(String code, String msg, NetResponseBody<?> body) {
        showMessage(msg);
    }

    @Override
    public void onSuccess(AgentOrderStatistics data) {
        final AgentOrderStatistics statics = data;
        // With a null body no tile is touched.
        if (statics != null) {
            final SpannableStringBuilder spannedTotalCommission = new SpannableStringBuilder();
            spannedTotalCommission.append(statics.getTotalCommission());
            // The tested string is a non-empty literal, so this branch always runs and every tile
            // always gets its caption.
            if (!TextUtils.isEmpty("\n累计佣金(元)")) {
                // start is read before the caption is appended, so the spans cover exactly the
                // caption. For example, a 5-character figure gives start 5, and the 8-character
                // caption \n累计佣金(元) gives end 13, so characters 5 to 12, newline included, are
                // styled and the figure keeps the default look.
                int start = spannedTotalCommission.length();
                final int end = start + "\n累计佣金(元)".length();
                spannedTotalCommission.append("\n累计佣金(元)");
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted later at
                // either edge; the colour is resolved from the activity context on each call.
                spannedTotalCommission.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.requireActivity(), R.color.num_color_unselected_text)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The relative size applies to the caption only, so the figure line stays at the
                // view's full text size.
                spannedTotalCommission.setSpan(new RelativeSizeSpan(0.764f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The text is set on the view only after both spans are in place.
            activity.getBinding().tvTotalCommission.setText(spannedTotalCommission);

            final SpannableStringBuilder spannedTotalOrder = new SpannableStringBuilder();
            // Same layout as the commission figure: a value line, then a caption at reduced size
            // and in color R.color.num_color_unselected_text.
            spannedTotalOrder.append(statics.getTotalOrder());
            if (!TextUtils.isEmpty("\n累计成交(笔)")) {
                int start = spannedTotalOrder.length();
                // The order caption \n累计成交(笔) is also 8 characters, so its span ends 8 characters
                // past the end of the figure.
                final int end = start + "\n累计成交(笔)".length();
                spannedTotalOrder.append("\n累计成交(笔)");
                spannedTotalOrder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.requireActivity(), R.color.num_color_unselected_text)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannedTotalOrder.setSpan(new RelativeSizeSpan(0.764f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            activity.getBinding().tvTotalOrder.setText(spannedTotalOrder);

            final SpannableStringBuilder spannedTotalPrice = new SpannableStringBuilder();
            // Each tile uses a new builder, so spans never carry over between tiles.
            spannedTotalPrice.append(statics.getTotalPrice());
            if (!TextUtils.isEmpty("\n累计销售额(元)")) {
                int start = spannedTotalPrice.length();
                // end is computed from the caption's length before appending, and it equals the
                // builder's length right after the append.
                final int end = start + "\n累计销售额(元)".length();
                spannedTotalPrice.append("\n累计销售额(元)");
                spannedTotalPrice.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.requireActivity(), R.color.num_color_unselected_text)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannedTotalPrice.setSpan(new RelativeSizeSpan(0.764f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            activity.getBinding().tvTotalPrice.setText(spannedTotalPrice);

            // The three withdrawal figures, already withdrawn, in progress and withdrawable,
            // follow the same steps; only the getter, the caption and the target view differ.
            final SpannableStringBuilder spannedTotalAlreadyWithdrawal = new SpannableStringBuilder();
            spannedTotalAlreadyWithdrawal.append(statics.getTotalAlreadyWithdrawal());
            if (!TextUtils.isEmpty("\n已提现(元)")) {
                int start = spannedTotalAlreadyWithdrawal.length();
                final int end = start + "\n已提现(元)".length();
                spannedTotalAlreadyWithdrawal.append("\n已提现(元)");
                spannedTotalAlreadyWithdrawal.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.requireActivity(), R.color.num_color_unselected_text)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannedTotalAlreadyWithdrawal.setSpan(new RelativeSizeSpan(0.764f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            activity.getBinding().tvTotalAlreadyWithdrawal.setText(spannedTotalAlreadyWithdrawal);

            final SpannableStringBuilder spannedTotalWithdrawal = new SpannableStringBuilder();
            spannedTotalWithdrawal.append(statics.getTotalWithdrawal());
            if (!TextUtils.isEmpty("\n提现中(元)")) {
                int start = spannedTotalWithdrawal.length();
                final int end = start + "\n提现中(元)".length();
                spannedTotalWithdrawal.append("\n提现中(元)");
                spannedTotalWithdrawal.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.requireActivity(), R.color.num_color_unselected_text)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannedTotalWithdrawal.setSpan(new RelativeSizeSpan(0.764f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            activity.getBinding().tvTotalWithdrawal.setText(spannedTotalWithdrawal);

            final SpannableStringBuilder spannedWithdrawableAmount = new SpannableStringBuilder();
            spannedWithdrawableAmount.append(statics.getWithdrawableAmount());
            if (!TextUtils.isEmpty("\n可提现(元)")) {
                int start = spannedWithdrawableAmount.length();
                final int end = start + "\n可提现(元)".length();
                spannedWithdrawableAmount.append("\n可提现(元)");
                spannedWithdrawableAmount.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity.requireActivity(), R.color.num_color_unselected_text)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannedWithdrawableAmount.setSpan(new RelativeSizeSpan(0.764f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            activity.getBinding().tvWithdrawableAmount.setText(spannedWithdrawableAmount);
        }
    }
}
