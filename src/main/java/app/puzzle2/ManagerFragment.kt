/*
 * Shows a horizontal list of free puzzle designs, keeps the last used design selected and hands
 * the selected one to the hosting PuzzleMainActivity. initView starts loadPuzzleList, which
 * restores the selection by matching the id from getPuzzleTemplateItem. It then feeds the list to
 * listModel and immediately shows the selected design. PuzzleSelectAdapter draws each design from
 * selectedPosition and isLoading, which click handling and PuzzleSliceCallback update.
 */
package app.puzzle2

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.R
import com.milaren.asp.bean.PuzzleTemplate
import com.milaren.asp.bean.PuzzleTemplateItem
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.ui.puzzle.PuzzleMainActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import app.featureusage.getPuzzleTemplateItem
import app.image.ImageLoader
import recycler.BasePagedListDialog
import app.screen.ResourceUtils

class ManagerFragment : BasePagedListDialog() {

    private val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)


    @JvmField
    val selectAdapter = PuzzleSelectAdapter().apply {
        // initView sets a different listener on this same adapter, and a BaseQuickAdapter keeps
        // one item click listener, so this one is replaced once the view is set up.
        setOnItemClickListener { _, _, position ->
            val previous = selectedPosition
            selectedPosition = position
            selectedIndex = position
            // Only the old and new rows are rebound. Going from 2 to 5 hides imageView3 on row 2
            // and shows it on row 5.
            notifyItemChanged(previous)
            notifyItemChanged(position)
        }
    }

    /**
     * Index of the design to show. It stays 0 unless a click or a matching id from
     * getPuzzleTemplateItem changes it.
     */
    private var selectedIndex = 0

    companion object {
        const val DEFAULT_FLAG = 0
    }


    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return selectAdapter
    }

    override fun initView() {
        view?.setBackgroundResource(R.drawable.puzzle2)
        // A tapped design is highlighted, its pictures loaded and shown (the given handler).
        selectAdapter.setOnItemClickListener(app.clicks.ClickListener(selectAdapter, 3, this))
        loadPuzzleList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadPuzzleList() {
        loadingDialog?.show()

        val params = RequestParams()
            .apply { put("free", "type") }
            .buildSignedParams()
        ApiClient.client.fetchJigsawTemplates(params).enqueue(
            object : NetCallback<PuzzleTemplate>(this@ManagerFragment) {
                override fun onSuccess(r: PuzzleTemplate?) {
                    val puzzleTemplateItem = getPuzzleTemplateItem()

                    // 找到上一个选择 item 的 index
                    if (puzzleTemplateItem != null && r != null) {
                        val list: MutableList<PuzzleTemplateItem> = r.list
                        // The first design with the same id wins. With no match, selectedIndex
                        // keeps its current value, which is 0 on the first load.
                        for (i in list.indices) {
                            val item = list[i]

                            if (item.id == puzzleTemplateItem.id) {
                                selectedIndex = i
                                break
                            }
                        }

                    }

                    // Set before listModel.setData, so the rows bound from the new data already
                    // mark the restored position.
                    selectAdapter.selectedPosition = selectedIndex
                    if (null != r) {
                        listModel.setData(r.list)
                    }

                    loadingDialog?.dismiss()

                    // 主动调取
                    if (r != null) {
                        // getOrNull skips the call when the list is empty or shorter than
                        // selectedIndex. The cast requires the host activity to be
                        // PuzzleMainActivity.
                        r.list.getOrNull(selectedIndex)?.let { (activity as PuzzleMainActivity).showFree(it) }
                    }
                }

                override fun onError(code: String?, msg: String?, body: NetResponseBody<*>?) {
                    showMessage(msg)
                    // On failure the list is emptied and the retry layout becomes the empty view.
                    // Tapping ll_retry runs loadPuzzleList again, which shows its own loading
                    // dialog.
                    selectAdapter.data = ArrayList()
                    selectAdapter.setEmptyView(R.layout.error_retry_layout)
                    selectAdapter.emptyLayout?.findViewById<LinearLayout?>(R.id.ll_retry)?.setOnClickListener {
                        loadPuzzleList()
                    }
                    selectAdapter.notifyDataSetChanged()
                    loadingDialog?.dismiss()
                }
            }
        )
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return layoutManager
    }


    override fun getLayoutRes(): Int {
        return R.layout.layout_rv_left2
    }

    // ===================================================

    class PuzzleSelectAdapter : BaseQuickAdapter<PuzzleTemplateItem, BaseViewHolder>(R.layout.layout_item_puzzle_select) {

        var selectedPosition = 0

        override fun convert(holder: BaseViewHolder, item: PuzzleTemplateItem) {

            // Compared with layoutPosition, so selectedPosition must be updated before the
            // affected rows are notified, as the click handler does.
            if (holder.layoutPosition == selectedPosition) {
                holder.setGone(R.id.imageView3, false)
            } else {
                holder.setGone(R.id.imageView3, true)
            }

            ImageLoader.loadRounded(item.samplePicture, holder.getView(R.id.iv_template), ResourceUtils.getAppDimension(com.milaren.asp.R.dimen.puzzle_iv_template_radius).toInt())

            // ll_progress shows while the design's pictures load. PuzzleSliceCallback clears
            // isLoading and rebinds the selected row.
            if (item.isLoading) {
                holder.getView<LinearLayout>(R.id.ll_progress).visibility = View.VISIBLE
            } else {
                holder.getView<LinearLayout>(R.id.ll_progress).visibility = View.GONE
            }
        }

    }

}
