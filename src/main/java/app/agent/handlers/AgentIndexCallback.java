/*
 * Fills the three summary tiles of the agent index screen from one AgentStatistics reply.
 * onSuccess builds, for each tile, a two-line styled text with SpanTextBuilder: a bold figure line
 * ending in a newline, then a caption appended with the shared colour and size. It sets that text
 * on the matching TextView from the activity binding. onError only shows the message, so the tiles
 * keep whatever text they had.
 */
package app.agent.handlers;

import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.widget.TextView;

import app.ui.span.SpanTextBuilder;

import com.milaren.asp.R;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.AgentStatistics;
import com.milaren.asp.ui.agent.AgentIndexActivity;

public final class AgentIndexCallback extends NetCallback<AgentStatistics> {

    public AgentIndexCallback(final AgentIndexActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public final AgentIndexActivity activity;

    @Override
    public void onError(String code, String msg, NetResponseBody<?> body) {
        showMessage(msg);
    }

    @Override
    public void onSuccess(AgentStatistics data) {
        AgentStatistics statistics = data;
        // A null body is ignored, so the tiles keep their previous text.
        if (statistics != null) {
            TextView tvTotalOrderCount = activity.getBinding().tvTotalOrderCount;
            SpanTextBuilder orderCountText = new SpanTextBuilder();
            // The trailing newline puts the caption on a second line under the bold figure.
            orderCountText.appendStyle(statistics.getTotalOrderCount() + "\n", new StyleSpan(Typeface.BOLD));
            // The caption is drawn at 0.764 of the base text size with the colour R.color.num_color_unselected_text;
            // the same pair is used for all three tiles.
            orderCountText.appendSize(activity.requireActivity(), R.color.num_color_unselected_text, 0.764f, "订单数");
            tvTotalOrderCount.setText(orderCountText.builder);

            TextView tvTotalCommission = activity.getBinding().tvTotalCommission;
            SpanTextBuilder commissionText = new SpanTextBuilder();
            // Only the commission figure gets the yen sign prefix; a commission of 12.5 shows as
            // ¥12.5 above its caption.
            commissionText.appendStyle("¥" + statistics.getTotalCommission() + "\n", new StyleSpan(Typeface.BOLD));
            commissionText.appendSize(activity.requireActivity(), R.color.num_color_unselected_text, 0.764f, "佣金");
            tvTotalCommission.setText(commissionText.builder);

            TextView tvAgentCount = activity.getBinding().tvAgentCount;
            SpanTextBuilder agentCountText = new SpanTextBuilder();
            agentCountText.appendStyle(statistics.getAgentCount() + "\n", new StyleSpan(Typeface.BOLD));
            agentCountText.appendSize(activity.requireActivity(), R.color.num_color_unselected_text, 0.764f, "新增代理商");
            tvAgentCount.setText(agentCountText.builder);
        }
    }
}
