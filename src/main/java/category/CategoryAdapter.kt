package category

import android.view.View
import app.adapter.BaseItemAdapter
import app.screen.ResourceUtils
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.milaren.asp.R
import com.milaren.asp.bean.RaceSection

/**
 * The model categories, by name; the selected one is drawn in the primary text colour. [headerView]
 * is the view shown above the list that opens the first category.
 */
class CategoryAdapter : BaseItemAdapter<RaceSection>(R.layout.category_item) {
    @JvmField
    var headerView: View? = null

    var selectedPos = -1

    override fun onBindViewHolder(helper: QuickViewHolder, position: Int, item: RaceSection?) {
        item ?: return
        helper.setText(R.id.tvName, item.name)
        helper.setVisible(R.id.viewDivider, false)
        // The last item hides its separator line.
        helper.setGone(R.id.viewLine, helper.layoutPosition == itemCount - 1)
        helper.setTextColor(
            R.id.tvName,
            ResourceUtils.getAppColor(if (helper.layoutPosition == selectedPos) R.color.app_text_primary else R.color.app_text_secondary)
        )
    }
}
