/*
 * Builds a two-column grid from the image paths in the "list" extra and starts one
 * background-removal job per path. It tracks each job through its item's status. Each item's
 * adapter position equals its index in the list, and every callback uses that index to find its
 * item. On success, the result Mat goes to removeBgCoroutine on IO, and removeBgUpdate then stores
 * the cached result path on the main thread. On failure, the error callback marks the item failed.
 * Back press asks for confirmation, and the wording depends on whether any job is still waiting.
 */
package com.milaren.asp.ui.cutout

import app.photo.adjust.JewelryFilterType
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.R
import com.milaren.asp.utils.qiniu.RemoveBgUtilsNewV2
import app.ai.task.RemoveBgCoroutine
import dialog.AlertParams
import dialog.MessageDialog
import dialog.DetachableView
import app.ui.dispatch.ListenerDispatcher
import app.ui.events2.ActionClickListener
import app.featureusage.FeatureUseManager
import app.image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.BaseQuickAdapter
import app.listeners.CancelDialogListener
import app.listeners.CutoutTabProvider
import app.listeners.DialogClickListener
import recycler.BasePagedListView
import app.ui.listener.ViewEventHandler
import app.screen.ResourceUtils
import app.screen.ToastUtil
import app.toolbar.DefaultToolbar

class BatchCutoutActivity : BasePagedListView() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Exposed as a plain internal field so removeBgUpdate can read items and notify changes by
     * position.
     */
    @JvmField internal val adapter = BatchItemAdapter()
    /**
     * Two spans per row; handed to the base list through getLayoutManager.
     */
    private val gridLayoutManager = GridLayoutManager(this, 2)
    val removeTracker = FeatureUseManager()

    class BatchItem {
        // 0等待  1失败  2完成
        var status = 0
        val label = ""
        var path = ""
    }

    /**
     * Shows exactly one of the wait, error or finish overlays per item, chosen by status.
     */
    class BatchItemAdapter : BaseQuickAdapter<BatchItem, BaseViewHolder>(R.layout.item_cutout_image) {

        init {
            // Registers clFinish as a child-click target so taps on it reach the ViewEventHandler
            // set in initView.
            addChildClickViewIds(R.id.clFinish)
        }

        override fun convert(holder: BaseViewHolder, item: BatchItem) {

            // Any status other than 0, 1 or 2 changes no visibility, leaving the views as this
            // recycled holder last had them.
            when (item.status) {
                0 -> {
                    holder.setGone(R.id.clFinish, true)
                    holder.setGone(R.id.clError, true)
                    holder.setGone(R.id.clWait, false)
                }

                1 -> {
                    holder.setGone(R.id.clFinish, true)
                    holder.setGone(R.id.clError, false)
                    holder.setGone(R.id.clWait, true)
                }

                2 -> {
                    holder.setGone(R.id.clFinish, false)
                    holder.setGone(R.id.clError, true)
                    holder.setGone(R.id.clWait, true)
                }
            }

            // Shows the source image until a successful job replaces path with the cached result
            // file.
            ImageLoader.loadImage(item.path, holder.getView<ImageView>(R.id.ivImage))
        }

    }

    override fun initView() {
        // May be null or empty, in which case the grid stays empty and no job starts.
        val list = intent.getStringArrayListExtra("list")

        // save
        val save = TextView(this)
        val layoutParams =
            LinearLayout.LayoutParams(
                ResourceUtils.getAppDimension(R.dimen.x170).toInt(),
                ResourceUtils.getAppDimension(R.dimen.y75).toInt()
            )
        layoutParams.setMargins(0, 0, ResourceUtils.getAppDimension(R.dimen.x20).toInt(), 0)
        layoutParams.gravity = Gravity.CENTER
        save.layoutParams = layoutParams
        save.text = "保存"
        save.setTextColor(ResourceUtils.getAppColor(R.color.white))
        save.gravity = Gravity.CENTER
        save.setBackgroundResource(R.drawable.button_bg_normal)
        save.setOnClickListener(ActionClickListener(this, 4, save))    // 保存
        (overlay as DefaultToolbar).addRightView(save)

        // view
        recyclerView?.setBackgroundResource(R.color.white)
        recyclerView?.addItemDecoration(CutoutTabProvider(this))

        adapter.setOnItemClickListener(ListenerDispatcher(2, this))
        adapter.setOnItemChildClickListener(ViewEventHandler(2, this))

        // data
        var index = DEFAULT_INDEX
        if (!list.isNullOrEmpty()) {
            for (path in list) {
                val batchItem = BatchItem()
                batchItem.path = path
                // The item is added before its job starts, so getItem(index) already exists when a
                // callback fires.
                adapter.addData(batchItem)

                // 执行去背
                removeBg(index, path)

                index++
            }
        }
    }

    override fun onBackPressed() {
        // Only status 0 counts as running; failed (1) and finished (2) items do not, and an empty
        // grid gives false.
        val isExecuting = adapter.data.any { it.status == 0 }
        val alertParams = AlertParams()
        if (isExecuting) {
            alertParams.message.str = "正在批量抠图中,是否退出抠图"
            alertParams.positiveText = "确定"
            alertParams.positiveListener = DialogClickListener(0, this)
        } else {
            alertParams.message.str = "是否退出批量抠图"
            alertParams.positiveText = "确定"
            alertParams.positiveListener = CancelDialogListener(this, 0)
        }
        MessageDialog<DetachableView>().apply {
            this.params = alertParams
        }.showDialog(supportFragmentManager)
    }

    /**
     * Calls the superclass directly so leaving skips the confirmation dialog this class shows.
     */
    fun onConfirmExit() {
        super.onBackPressed()
    }

    fun onCancelExit() {
        super.onBackPressed()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return gridLayoutManager
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return adapter
    }

    /**
     * Each call makes its own RemoveBgUtilsNewV2, with tips and loading turned off, whose
     * callbacks capture index so results land on the right grid cell.
     */
    fun removeBg(index: Int, path: String) {
        val removeBgManager = RemoveBgUtilsNewV2().apply {
            showTip = false
            showLoading = false
            // The Mat is converted and written to cache on IO; removeBgCoroutine switches to Main
            // only for the adapter update.
            resultCallback = { mat, _ ->
                CoroutineScope(Dispatchers.IO).launch {
                    removeBgCoroutine(mat, this@BatchCutoutActivity, index)
                }
            }
            // Marks the cell failed and redraws it; a toast appears only when the message is
            // non-empty.
            errorCallback = { errorMsg ->
                (adapter.getItem(index) as BatchItem).status = 1
                adapter.notifyItemChanged(index)
                if (!errorMsg.isNullOrEmpty()) {
                    ToastUtil.show(errorMsg)
                }
            }
        }
        // The job runs on IO with the source path, the manager set up above and the jewelry filter
        // type.
        CoroutineScope(Dispatchers.IO).launch(
            block = RemoveBgCoroutine(path, removeBgManager, JewelryFilterType.jewelry)
        )
    }
}
