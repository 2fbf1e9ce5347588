package com.milaren.asp.ui.ixlalor

import android.view.View
import ixlalor.ItemCardCopyAdapter
import app.ui.events2.BaseRecyclerAdapter
import com.milaren.asp.bean.IxlaLorModelItem

/**
 * A tap opens the tapped model card.
 */
class ItemChildClickListener(
    private val itemAdapter: ItemCardCopyAdapter,
    private val activity: IxlaLorModelActivity
) : BaseRecyclerAdapter.OnItemClickListener<IxlaLorModelItem> {
    override fun onItemClick(
        adapter: BaseRecyclerAdapter<IxlaLorModelItem, *>,
        view: View,
        position: Int
    ) {
        // getItem may return null for a stale position, in which case the tap is ignored.
        itemAdapter.getItem(position)?.let { item ->
            activity.onModelClick(item)
        }
    }
}
