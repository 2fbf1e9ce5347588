package com.milaren.asp.ui.ixlalor

import android.view.View
import ixlalor.ItemCardCopyAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.milaren.asp.bean.IxlaLorModelItem

/**
 * A tap opens the tapped model card.
 */
class ItemChildClickListener(
    private val itemAdapter: ItemCardCopyAdapter,
    private val activity: IxlaLorModelActivity
) : BaseQuickAdapter.OnItemClickListener<IxlaLorModelItem> {
    override fun onItemClick(
        adapter: BaseQuickAdapter<IxlaLorModelItem, *>,
        view: View,
        position: Int
    ) {
        // getItem may return null for a stale position, in which case the tap is ignored.
        itemAdapter.getItem(position)?.let { item ->
            activity.onModelClick(item)
        }
    }
}
