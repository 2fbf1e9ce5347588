/*
 * Builds one TextView label for each report-type string in a TagFlowLayout, inflating it with the
 * owning adapter's context.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.milaren.asp.R
import com.milaren.asp.weight.flowlayout.TagAdapter
import com.milaren.asp.weight.flowlayout.TagFlowLayout

class ReportTypeTagAdapter(
    data: ArrayList<String>,
    val ownerAdapter: OrderDetailAdapter,
    private val flowLayout: TagFlowLayout
) : TagAdapter<String>(data) {
    override fun getView(reportTypesBean: String): View {
        // The layout's root must be a TextView. With attachToRoot false, flowLayout only supplies
        // layout params, and the tag layout adds the view itself.
        val textView: TextView = LayoutInflater.from(ownerAdapter.context).inflate(
            R.layout.layout_report_type_label,
            flowLayout,
            false
        ) as TextView
        textView.setText(reportTypesBean)
        return textView
    }
}
