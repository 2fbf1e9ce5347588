/*
 * Turns a picked range string into the statistics activity's start and end dates, shows it, and
 * queries statistics for that range.
 */
package com.milaren.asp.ui.agent

import callback.ResultCallback
import com.milaren.asp.net.ApiRequests
import app.agent.handlers.StatisticsCallback

class DateRangeCallback(private val activity: StatisticsActivity) : ResultCallback<String> {

    override fun onResult(data: String) {
        // Both splits use " 至 ", so data must contain it or index 1 throws.
        activity.startDate =
            data.split(" 至 ")[0]
        activity.endDate =
            data.split(" 至 ")[1]
        activity.binding.tvTime.text = data
        ApiRequests.queryStatistics(
            7, StatisticsCallback(activity),
            activity.startDate, activity.endDate
        )
    }
}
