/*
 * Handles long presses on model cards by offering a confirmation dialog to delete the pressed
 * card, whose positive button hands the item to DeleteItemDialogClick. Only cards other than the
 * upload entry react, and only while the activity is in my-model mode.
 */
package com.milaren.asp.ui.ixlalor

import com.chad.library.adapter4.BaseQuickAdapter
import android.view.View
import com.easy.core.R
import com.milaren.asp.bean.IxlaLorModelItem
import dialog.AlertParams
import dialog.MessageDialog
import dialog.DetachableView
import app.screen.ResourceUtils
import ixlalor.DeleteItemDialogClick
import ixlalor.ModelCardAdapter

/**
 * 模特卡卡片删除事件。
 */
class DeleteItemListener(
    private val adapter: ModelCardAdapter,
    private val activity: IxlaLorModelActivity
) : BaseQuickAdapter.OnItemLongClickListener<Any> {
    override fun onLongClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int): Boolean {
        val item = this.adapter.getItem(position) as? IxlaLorModelItem ?: return false
        // Returning false reports the long press as not handled.
        if (!activity.isMyModelMode() || item.isUploadEntry) {
            return false
        }

        val params = AlertParams()
        val fontSize = ResourceUtils.getAppDimension(R.dimen.x36)
        // The title is nullable, so the font size is set only when AlertParams supplies a title.
        params.title?.apply {
            str = "提示"
            this.fontSize = fontSize
        }
        params.message.str = "是否删除该自有模特"
        params.positiveText = "确定"
        params.positiveListener = DeleteItemDialogClick(activity, item, 0)
        val dialog = MessageDialog<DetachableView>()
        dialog.params = params
        dialog.showDialog(activity.supportFragmentManager)
        return true
    }
}
