/*
 * Shows the key of one attribute row in a detachable view built from layout_name_text_c5, for an
 * adapter and position fixed at construction.
 */
package com.milaren.asp.ui.index

import android.widget.EditText
import android.widget.TextView
import com.milaren.asp.R
import com.milaren.asp.response.Attributes
import com.milaren.asp.ui.blog.ReleaseActivity
import dialog.DetachableView

class NameTextUpdater(
    private val attributeAdapter: ReleaseActivity.AttributeAdapter,
    private val position: Int
) : DetachableView() {


    /**
     * Looked up again on each read under the root of rootContainer; it is null while no container
     * is set, so init then writes nothing.
     */
    val textName: TextView?
        get() {
            if (rootContainer != null) {
                val rootView = rootContainer?.rootView
                return rootView?.findViewById<EditText>(R.id.item_attribute_text_name)
            } else {
                return null
            }
        }


    public override fun getLayoutRes(): Int {
        return R.layout.layout_name_text_c5
    }

    public override fun init() {
        // The row must be an Attributes or the cast throws, and position must lie inside the
        // adapter's list.
        textName?.text = (attributeAdapter.getItem(position) as Attributes).key
    }
}
