/*
 * Holds the statistics screen's date range, which DateRangeCallback writes, and a type read from
 * the launching intent. init builds five range tags with the first preselected and sends tag
 * clicks to a dispatcher. It then loads statistics once with both dates empty.
 */
package com.milaren.asp.ui.agent

import ui.base.BaseViewBindingActivity
import com.milaren.asp.databinding.ActivityStatisticsBinding
import com.milaren.asp.net.ApiRequests
import com.milaren.asp.weight.flowlayout.TagAdapter
import app.agent.handlers.StatisticsCallback
import app.click.ClickDispatcher
import kotlin.jvm.internal.Ref

class StatisticsActivity : BaseViewBindingActivity<ActivityStatisticsBinding>() {
    var startDate: String = ""
    var endDate: String = ""
    var type = 0

    override fun init() {
        // Defaults to 0 when the extra is missing.
        type = intent.getIntExtra("key", 0)
        // 数据源
        val mTags = ArrayList<String>()
        mTags.add("全部")
        mTags.add("本月")
        mTags.add("本季度")
        mTags.add("今年")
        mTags.add("自定义")
        val adapter: TagAdapter<String> = ReportTypeAdapter(mTags, this)
        binding.flowLayout.setMaxSelectCount(1)
        binding.flowLayout.setMinSelet(true)
        // The layout reads selectedPositions when the adapter is attached below.
        adapter.selectedPositions?.add(0)
        binding.flowLayout.adapter = adapter
        binding.flowLayout.setOnTagClickListener(
            // The dispatcher reads the tag list through a Ref holder.
            ClickDispatcher(Ref.ObjectRef<ArrayList<String>>().also { it.element = mTags }, 3, this)
        )
        // Kind -1 with both dates still empty; DateRangeCallback later queries with kind 7 and
        // real dates.
        ApiRequests.queryStatistics(
            -1, StatisticsCallback(this),
            startDate, endDate
        )
    }
}
