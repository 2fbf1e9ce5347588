/*
 * Lists poster templates in a horizontal picker. init remembers the stored template id and calls
 * fetchTemplates, which requests templates from ApiClient, keeps those whose cell count equals
 * photoCount and selects the remembered one. For the selected template, loadTemplateImages fetches
 * the foreground and mask images and reports the template through OnTemplateSelectedListener only
 * after all of them succeed, showing a loading overlay on that row in the meantime.
 * TemplateAdapter draws the selected row with a green outline, and a failed request swaps in an
 * empty view with a retry button.
 */
package app.poster2

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.featureusage.getPuzzleTemplateItem
import app.image.ImageLoader
import app.photo.adjust.ClickHandler
import app.release.ItemClickHandler
import app.screen.ResourceUtils
import app.screen.ToastUtil
import app.format2.ActivityUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.R
import com.milaren.asp.bean.PuzzleTemplate
import com.milaren.asp.bean.PuzzleTemplateItem
import com.milaren.asp.databinding.FragmentPuzzleLayoutBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import ui.base.BaseViewBindingFragment

class PuzzleLayoutFragment : BaseViewBindingFragment<FragmentPuzzleLayoutBinding>() {
    var listener: OnTemplateSelectedListener? = null
    val adapter: TemplateAdapter = TemplateAdapter()
    /**
     * Cell count a template must have to be listed; it is read when each response arrives.
     */
    var photoCount: Int = 0
    /**
     * Index into the filtered list; it is kept across fetches and used unchanged when the
     * remembered id is not found.
     */
    var selectedIndex: Int = 0
    /**
     * Id of the template from getPuzzleTemplateItem, matched against each response to restore the
     * selection.
     */
    private var selectedTemplateId: String? = null

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    class TemplateAdapter : BaseQuickAdapter<PuzzleTemplateItem, BaseViewHolder>(R.layout.item_poster_template_layout) {

        /**
         * Row drawn as selected; loadTemplateImages also uses it to decide which row shows the
         * loading overlay.
         */
        var selectedPosition: Int = 0

        override fun convert(holder: BaseViewHolder, item: PuzzleTemplateItem) {
            val posterItem = item
            val llContainer = holder.getView<LinearLayout>(R.id.ll_container)
            llContainer.background = ResourceUtils.getAppDrawable(
                if (holder.layoutPosition == this.selectedPosition) R.drawable.shape_bg_green_outline else R.drawable.shape_bg_gray_f2_outline
            )
            ImageLoader.loadImage(posterItem.samplePicture, holder.getView<ImageView>(R.id.iv_templates))
            val isLoading = posterItem.isLoading
            // The overlay follows isLoading only when the row is rebound, so loadTemplateImages
            // calls notifyItemChanged after each change to the flag.
            holder.getView<LinearLayout>(R.id.ll_loading).setVisibility(if (isLoading) View.VISIBLE else View.GONE)
        }
    }

    init {
        adapter.setOnItemClickListener(ItemClickHandler(adapter, 2, this))
    }

    /**
     * Collects the non-empty foreground and mask paths, and calls the listener at once if there
     * are none. Otherwise the listener runs only after every load succeeds: with a foreground and
     * two masks, it fires on the third success. Any failure clears the overlay and shows a toast,
     * and because count then stays below paths.size, the listener is not called for this template.
     */
    fun loadTemplateImages(config: PuzzleTemplateItem) {
        val paths: ArrayList<String> = ArrayList()
        if (ActivityUtil.isNotEmpty(config.fgPicture)) {
            paths.add(config.fgPicture)
        }
        for (i in config.fillCellOptions) {
            if (ActivityUtil.isNotEmpty(i.mask)) {
                paths.add(i.mask)
            }
        }
        if (paths.size == 0) {
            listener?.onTemplateSelected(config)
            return
        }
        var count = 0
        // The flag is set on the row at adapter.selectedPosition as read when each callback runs,
        // not on the row that holds config.
        adapter.getItem(adapter.selectedPosition).isLoading = true
        adapter.notifyItemChanged(adapter.selectedPosition)
        for (path in paths) {
            ImageLoader.loadBitmap(activity, path, -1, -1, object : ImageLoader.LoadCallback {
                override fun onBitmapLoaded(bitmap: Bitmap?) {
                    // count belongs to this call and is shared by all of its callbacks, so it
                    // totals successes across the paths.
                    count++
                    if (count == paths.size) {
                        adapter.getItem(adapter.selectedPosition).isLoading = false
                        adapter.notifyItemChanged(adapter.selectedPosition)
                        listener?.onTemplateSelected(config)
                    }
                }

                override fun onLoadFailed() {
                    adapter.getItem(adapter.selectedPosition).isLoading = false
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    ToastUtil.show(ResourceUtils.getAppString(R.string.action_failed))
                }
            })
        }
    }

    fun fetchTemplates() {
        val loadingDialog = loadingDialog
        loadingDialog?.show()
        // The loading dialog is dismissed at the end of both onSuccess and onError.
        ApiClient.client.fetchJigsawTemplates(
            RequestParams().apply { put("poster", "type") }.buildSignedParams()
        ).enqueue(object : NetCallback<PuzzleTemplate>(this@PuzzleLayoutFragment) {
            override fun onSuccess(data: PuzzleTemplate?) {
                var i = 0
                val puzzleTemplate = data
                val list = puzzleTemplate?.list?.let { list ->
                    val resultList = ArrayList<PuzzleTemplateItem>()
                    for (item in list) {
                        if (item.fillCellOptions.size == photoCount) {
                            resultList.add(item)
                        }
                    }
                    resultList
                }
                // i counts positions in the filtered list. With [t1, t2, t3] and the remembered id
                // of t3, selectedIndex becomes 2; with no match, selectedIndex keeps its old
                // value.
                if (selectedTemplateId != null && list != null) {
                    for (template in list) {
                        if (template.id == selectedTemplateId) {
                            selectedIndex = i
                            break
                        }
                        i++
                    }
                }
                // Set before setList so that the rows are bound with the right outline.
                adapter.selectedPosition = selectedIndex
                // If the response has no list, an empty list is shown instead.
                adapter.setList(list ?: ArrayList<PuzzleTemplateItem>())
                // An empty filtered list has no item at selectedIndex, so nothing is loaded when
                // no template matches photoCount.
                adapter.data.getOrNull(selectedIndex)?.let { loadTemplateImages(it) }
                loadingDialog?.dismiss()
            }

            override fun onError(method: String?, message: String?, response: NetResponseBody<*>?) {
                showMessage(message)
                // Clears the data and shows the empty layout; clicks on its retry row go to a
                // ClickHandler bound to this fragment.
                adapter.data = ArrayList()
                adapter.setEmptyView(R.layout.item_empty_layout)
                val emptyView = adapter.emptyLayout
                val retryView: LinearLayout? = emptyView?.findViewById<LinearLayout>(R.id.ll_retry)
                retryView?.setOnClickListener(ClickHandler(19, this@PuzzleLayoutFragment))
                adapter.notifyDataSetChanged()
                loadingDialog?.dismiss()
            }
        })
    }

    override fun init() {
        // Read before fetching so that onSuccess can restore this template.
        val getPuzzleTemplateItem: PuzzleTemplateItem? = getPuzzleTemplateItem()
        selectedTemplateId = getPuzzleTemplateItem?.id
        val recyclerView: RecyclerView = binding.rcList
        // Orientation 0 lays the templates out in a horizontal row.
        recyclerView.setLayoutManager(LinearLayoutManager(context, 0, false))
        recyclerView.setAdapter(adapter)
        fetchTemplates()
    }

    /**
     * Declared as a fun interface so that callers can assign a lambda to listener.
     */
    fun interface OnTemplateSelectedListener {
        fun onTemplateSelected(template: PuzzleTemplateItem)
    }
}
