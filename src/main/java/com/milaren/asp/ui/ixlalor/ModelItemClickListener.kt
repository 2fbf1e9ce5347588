/*
 * Passes a tap on a model card to the activity by reading the row at the tapped position from the
 * card adapter and handing it to onModelClick.
 */
package com.milaren.asp.ui.ixlalor

import android.view.View
import ixlalor.ModelCardAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.milaren.asp.bean.IxlaLorModelItem

internal class ModelItemClickListener(private val adapter: ModelCardAdapter,private val activity: IxlaLorModelActivity)
    : BaseQuickAdapter.OnItemClickListener<Any> {
    override fun onClick(
        recyclerAdapter: BaseQuickAdapter<Any, *>,
        view: View,
        position: Int
    ) {
        // A row of any other type ends the handler without calling the activity.
        val item = adapter.getItem(position) as? IxlaLorModelItem ?: return
        activity.onModelClick(item)
    }
}
