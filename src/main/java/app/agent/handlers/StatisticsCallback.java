/*
 * Copies the figures of one AgentStatistics reply into the six text views of the statistics
 * screen, and hides the agent count block unless the screen's type is 0. Errors only show the
 * message.
 */
package app.agent.handlers;

import android.view.View;

import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.AgentStatistics;
import com.milaren.asp.ui.agent.StatisticsActivity;

public final class StatisticsCallback extends NetCallback<AgentStatistics> {

    public StatisticsCallback(final StatisticsActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public final StatisticsActivity activity;

    @Override
    public void onError(String code, String msg, NetResponseBody<?> body) {
        showMessage(msg);
    }

    @Override
    public void onSuccess(AgentStatistics data) {
        AgentStatistics statistics = data;
        // A null body leaves all fields as they were.
        if (statistics != null) {
            activity.getBinding().tvTotalOrderCount.setText(statistics.getTotalOrderCount());
            activity.getBinding().tvPaidOrderCount.setText(statistics.getPaidOrderCount());
            activity.getBinding().tvTotalOrderAmount.setText(statistics.getTotalOrderAmount());
            activity.getBinding().paidOrderAmount.setText(statistics.getPaidOrderAmount());
            activity.getBinding().tvTotalCommission.setText(statistics.getTotalCommission());
            activity.getBinding().agentCount.setText(statistics.getAgentCount());
            // INVISIBLE keeps the block's space in the layout; nothing here makes it visible
            // again, so type 0 relies on its initial visibility.
            if (activity.getType() != 0) {
                activity.getBinding().llAgentCount.setVisibility(View.INVISIBLE);
            }
        }
    }


}
