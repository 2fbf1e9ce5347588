/*
 * Shows a horizontal list of puzzle templates fetched from the network and reports which template
 * is chosen. init() reads the stored template id, wires the RecyclerView and calls
 * loadPuzzleTemplates(). A successful load keeps only templates matching spanCount, finds the
 * index of the stored id, and passes that index to the adapter before the list. Row clicks and
 * loads both update selectedIndex, the adapter highlight and the listener. The adapter draws the
 * selected row in full colour and every other row in grayscale.
 */
package puzzle2

import android.annotation.SuppressLint
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.featureusage.getPuzzleTemplateItem
import app.image.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.R
import com.milaren.asp.bean.PuzzleTemplate
import com.milaren.asp.bean.PuzzleTemplateItem
import com.milaren.asp.databinding.FragmentPuzzleLayoutBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.chad.library.adapter.base.BaseQuickAdapter
import ui.base.BaseViewBindingFragment

class PuzzleFragment : BaseViewBindingFragment<FragmentPuzzleLayoutBinding>() {

    val adapter: PuzzleAdapter = PuzzleAdapter()
    /**
     * Index into the filtered list; the click handler and the load result both write it.
     */
    var selectedIndex = DEFAULT_TYPE
    /**
     * A template is kept only when its fillCellOptions size equals this value, so it must be set
     * before loading; at 0 only templates with no cell options pass.
     */
    var spanCount = 0
    /**
     * Set in init() from the stored template; the load uses it to restore the highlight.
     */
    var selectedId: String? = null
    var listener: OnTemplateSelectListener? = null

    init {
        // pos indexes adapter.data, which holds the filtered list.
        adapter.setOnItemClickListener { _, _, pos: Int ->
            selectedIndex = pos
            adapter.setSelectedPosition(pos)
            listener?.onSelected(adapter.data[pos])
        }
    }

    fun loadPuzzleTemplates() {
        loadingDialog?.show()
        ApiClient.client.fetchJigsawTemplates(
            RequestParams().apply {
                put("grid", "type")
            }.buildSignedParams()
        ).enqueue(object : NetCallback<PuzzleTemplate>(this@PuzzleFragment) {
            override fun onError(code: String?, msg: String?, response: NetResponseBody<*>?) {
                showMessage(msg)
                // Clearing the data makes the adapter show the error layout set next; its retry
                // button reruns the whole load, including the loading dialog.
                adapter.data = ArrayList()
                adapter.setEmptyView(R.layout.common_network_error)
                adapter.emptyLayout?.findViewById<LinearLayout>(R.id.common_error_retry_btn)
                    ?.setOnClickListener { loadPuzzleTemplates() }
                adapter.notifyDataSetChanged()
                loadingDialog?.dismiss()
            }

            override fun onSuccess(body: PuzzleTemplate?) {
                // Keep only templates whose cell count matches the current span count
                val list: ArrayList<PuzzleTemplateItem>? = body?.list?.let { array ->
                    ArrayList<PuzzleTemplateItem>().apply {
                        array.forEach {
                            if (it.fillCellOptions.size == spanCount) {
                                add(it)
                            }
                        }
                    }
                }
                // Only the first matching id counts; e.g. a match at index 2 sets selectedIndex to
                // 2.
                if (selectedId != null && list != null) {
                    for ((index, item) in list.withIndex()) {
                        if (item.id == selectedId) {
                            selectedIndex = index
                            break
                        }
                    }
                }
                // Assigned directly rather than through setSelectedPosition, so no row is notified
                // before setList replaces the list.
                adapter.selectedPosition = selectedIndex
                adapter.setList(list as ArrayList<PuzzleTemplateItem>)
                // Called after a successful load whenever selectedIndex falls inside the list, even
                // when nothing in the list matched selectedId; selectedIndex then keeps its
                // previous value (DEFAULT_TYPE at first).
                // An empty or shorter filtered list skips the callback.
                adapter.data.getOrNull(selectedIndex)?.let { listener?.onSelected(it) }
                loadingDialog?.dismiss()
            }

        })
    }

    override fun init() {
        val selectedTemplate: PuzzleTemplateItem? = getPuzzleTemplateItem()
        selectedId = selectedTemplate?.id
        binding.rcList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rcList.adapter = adapter
        loadPuzzleTemplates()
    }

    class PuzzleAdapter: BaseQuickAdapter<PuzzleTemplateItem, BaseViewHolder>(
        layoutResId = R.layout.item_recycle_puzzle
    ) {

        var selectedPosition = DEFAULT_TYPE

        @SuppressLint("SetImageTintList")
        override fun convert(holder: BaseViewHolder, item: PuzzleTemplateItem) {
            val ivPic = holder.getView<ImageView>(R.id.ivPic)
            val cm = ColorMatrix()
            val cmcf: ColorMatrixColorFilter

            // Saturation 1 leaves the image colours unchanged, and saturation 0 turns them
            // grayscale.
            if (holder.layoutPosition == selectedPosition) {
                cm.setSaturation(1f)
                cmcf = ColorMatrixColorFilter(cm)
            } else {
                cm.setSaturation(0f)
                cmcf = ColorMatrixColorFilter(cm)
            }
            ivPic.colorFilter = cmcf
            ImageLoader.loadImage(item.samplePicture, holder.getView(R.id.ivPic))

        }

        /**
         * Returns the adapter so calls can be chained; with notify false, the caller must refresh
         * the rows itself.
         */
        fun setSelectedPosition(position: Int, notify: Boolean=true) = apply {
            val oldPosition = this.selectedPosition
            this.selectedPosition = position
            if (notify) {
                // Both rows are rebound so the old row loses its colour; when position equals
                // oldPosition, that one row is notified twice.
                notifyItemChanged(position)
                notifyItemChanged(oldPosition)
            }
        }

    }

    interface OnTemplateSelectListener {

        /**
         * Called after a row click and after a load whose selectedIndex lies inside the list.
         */
        fun onSelected(templateItem: PuzzleTemplateItem)

    }

    companion object {

        /**
         * Starting selection for both the fragment and the adapter, i.e. the first row.
         */
        const val DEFAULT_TYPE = 0

    }

}
