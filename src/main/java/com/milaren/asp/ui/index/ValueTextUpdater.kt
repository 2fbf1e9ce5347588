/*
 * Shows the value of one attribute row in a detachable view built from layout_value_text_c6, for
 * an adapter and position fixed at construction.
 */
package com.milaren.asp.ui.index

import android.widget.EditText
import android.widget.TextView
import com.milaren.asp.R
import com.milaren.asp.response.Attributes
import com.milaren.asp.ui.blog.ReleaseActivity
import dialog.DetachableView

class ValueTextUpdater(
    private val attributeAdapter: ReleaseActivity.AttributeAdapter,
    private val position: Int
) : DetachableView() {

    /**
     * Looked up again on each read as item_attribute_text_name under the root of rootContainer; it
     * is null while no container is set.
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
        return R.layout.layout_value_text_c6
    }

    public override fun init() {
        // The row must be an Attributes or the cast throws; with no container attached, nothing is
        // written.
        textName?.text = (attributeAdapter.getItem(position) as Attributes).value
    }
}
