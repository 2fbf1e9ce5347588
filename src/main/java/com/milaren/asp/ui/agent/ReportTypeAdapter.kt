/*
 * Supplies the statistics screen's flow layout with one text view per label, inflated against that
 * layout for its params but not attached to it.
 */
package com.milaren.asp.ui.agent

import android.view.View
import android.widget.TextView
import com.milaren.asp.R
import com.milaren.asp.weight.flowlayout.TagAdapter

class ReportTypeAdapter(
    list: ArrayList<String>?,
    private val activity: StatisticsActivity
) : TagAdapter<String>(list) {

    override fun getView(reportTypesBean: String): View =
        (activity.layoutInflater.inflate(
            R.layout.item_flow_text_deep,
            activity.binding.flowLayout, false
        ) as TextView).apply {
            text = reportTypesBean
        }
}
