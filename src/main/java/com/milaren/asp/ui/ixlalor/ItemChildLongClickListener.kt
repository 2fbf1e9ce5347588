/*
 * Turns a long press on a model card into activity.cancelFavorite for that item; a position
 * holding any other item type is skipped.
 */
package com.milaren.asp.ui.ixlalor

import android.view.View
import ixlalor.ItemCardCopyAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.milaren.asp.bean.IxlaLorModelItem

class ItemChildLongClickListener(
    private val itemAdapter: ItemCardCopyAdapter,
    private val activity: IxlaLorModelActivity
) : BaseQuickAdapter.OnItemLongClickListener<Any> {
    override fun onLongClick(
        adapter: BaseQuickAdapter<Any, *>,
        view: View,
        position: Int
    ): Boolean {
        (itemAdapter.getItem(position) as? IxlaLorModelItem)?.let { item ->
            activity.cancelFavorite(item)
        }
        // Returns true even when nothing was done, marking the long press as handled.
        return true
    }
}
