package com.milaren.asp.ui.ixlalor

import android.view.View
import ixlalor.ModelCardAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.milaren.asp.bean.IxlaLorModelItem

internal class ModelItemClickListener(private val adapter: ModelCardAdapter,private val activity: IxlaLorModelActivity)
    : BaseQuickAdapter.OnItemClickListener<IxlaLorModelItem> {
    override fun onItemClick(
        recyclerAdapter: BaseQuickAdapter<IxlaLorModelItem, *>?,
        view: View,
        position: Int
    ) {
        // Ignores clicks whose position has no item, such as stale positions after a data change.
        val item = adapter.getItem(position) ?: return
        activity.onModelClick(item)
    }
}
