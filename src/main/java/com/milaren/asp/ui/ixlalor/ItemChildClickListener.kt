/*
 * Forwards a tap on a card in ItemCardCopyAdapter to the activity's onModelClick. A position whose
 * item is not an IxlaLorModelItem is ignored, so non-model rows react to nothing.
 */
package com.milaren.asp.ui.ixlalor

import android.view.View
import ixlalor.ItemCardCopyAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.milaren.asp.bean.IxlaLorModelItem

class ItemChildClickListener(
    private val itemAdapter: ItemCardCopyAdapter,
    private val activity: IxlaLorModelActivity
) : BaseQuickAdapter.OnItemClickListener<Any> {
    override fun onClick(
        adapter: BaseQuickAdapter<Any, *>,
        view: View,
        position: Int
    ) {
        (itemAdapter.getItem(position) as? IxlaLorModelItem)?.let { item ->
            activity.onModelClick(item)
        }
    }
}
