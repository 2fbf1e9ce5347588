/*
 * Builds one label view for each string in a flow layout that belongs to a list row, taking the
 * row's views from the given view holder.
 */
package adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.R
import com.milaren.asp.weight.flowlayout.TagAdapter

class TagViewAdapter(data: ArrayList<String>, val ownerAdapter: TagImageAdapter, private val holder: BaseViewHolder) :
    TagAdapter<String>(data) {
    override fun getView(label: String?): View {
        val inflate: View =
            (ownerAdapter.context as Activity).getLayoutInflater().inflate(R.layout.layout_image_tag_label, holder.getView<ViewGroup>(R.id.work_flow_label), false)
        // The label layout must contain tv_label, or the !! throws.
        val textView = inflate.findViewById<TextView>(R.id.tv_label)!!
        textView.setText(label)
        return inflate
    }
}
