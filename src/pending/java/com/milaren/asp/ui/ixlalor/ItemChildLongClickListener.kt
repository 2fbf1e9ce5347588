package com.milaren.asp.ui.ixlalor

import android.view.View
import ixlalor.ItemCardCopyAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.milaren.asp.bean.IxlaLorModelItem

/**
 * A long press on a child view removes the item from favorites.
 */
class ItemChildLongClickListener(
    private val itemAdapter: ItemCardCopyAdapter,
    private val activity: IxlaLorModelActivity
) : BaseQuickAdapter.ItemClickListener<IxlaLorModelItem> {
    override fun onItemChildLongClick(
        adapter: BaseQuickAdapter<IxlaLorModelItem, *>,
        view: View,
        position: Int
    ) {
        // A null item for the position skips the cancel.
        itemAdapter.getItem(position)?.let { item ->
            activity.cancelFavorite(item)
        }
    }
}
