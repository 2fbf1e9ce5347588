/*
 * Shows the user's scene-fusion generation history as a two-column grid that loads page by page.
 * init attaches the grid and adapter, requests the page held in pageNumber and adds per-column
 * spacing. loadHistory sends a signed listUserResources request for 20 items, and
 * HistoryPageCallback replaces or appends the adapter data, updates the load-more footer and shows
 * an empty view when no items exist. The adapter's load-more and click listeners are set when the
 * activity is constructed, before init runs.
 */
package com.milaren.asp.ui.photo.scenefusion

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.article.SwitchRunnable
import ui.base.BaseViewBindingActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.R
import com.milaren.asp.bean.UserResourceHistory
import com.milaren.asp.bean.UserResourceHistoryList
import com.milaren.asp.databinding.ActivityGenerateHistoryBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import app.decoration.DividerConfig
import app.decoration.DividerDecoration
import app.decoration.ItemDecorationBuilder
import app.agent.handlers.ViewCallback
import com.chad.library.adapter.base.module.LoadMoreModule
import app.geo.Enums
import com.chad.library.adapter.base.BaseQuickAdapter

class GenerateHistoryActivity : BaseViewBindingActivity<
        ActivityGenerateHistoryBinding>() {

    companion object {
        const val INITIAL_PAGE = 0
    }

    /**
     * Both listeners are handed this activity together with an integer argument.
     */
    val adapter = HistoryAdapter().apply {
        loadMoreModule.setOnLoadMoreListener(SwitchRunnable(2, this@GenerateHistoryActivity))

        setOnItemClickListener(ViewCallback(3, this@GenerateHistoryActivity))
    }
    /**
     * Exposed as a plain field for Java callers; it starts at INITIAL_PAGE + 1 = 1, which
     * onSuccess treats as a first page that replaces the list.
     */
    @JvmField
    var pageNumber = INITIAL_PAGE + 1

    override fun init() {
        binding.rcList.layoutManager = GridLayoutManager(this, 2)
        binding.rcList.adapter = adapter
        loadHistory(pageNumber)

        // With two spans, even positions are the left column and get an x32 left inset, while odd
        // positions get x26 left and x32 right. For example, position 3 gives 3 % 2 = 1, so it is
        // a right-column item; every item gets an x25 bottom gap.
        binding.rcList.addItemDecoration(object : DividerDecoration() {
            override fun getItemStyle(position: Int): DividerConfig {
                return ItemDecorationBuilder().apply {
                    when (position % 2) {
                        0 -> {
                            setLeft(requireActivity(), R.dimen.x32)
                        }
                        1 -> {
                            setLeft(requireActivity(), R.dimen.x26)
                            setRight(requireActivity(), R.dimen.x32)
                        }
                    }
                    setBottom(requireActivity(), R.dimen.x25)
                }.build()
            }
        })
    }

    /**
     * The put calls take the value first and the key second, so page goes under "pageCount". The
     * callback keeps page to decide between replacing and appending.
     */
    fun loadHistory(page: Int) {
        val ringApi = ApiClient.client
        ringApi.listUserResources(
            Enums.buildParams(
                "sceneFusion",
                "type",
                "asp",
                "appCode",
            ).apply {
                put(20, "pageSize")
                put(page, "pageCount")
            }.buildSignedParams(),
        ).enqueue(HistoryPageCallback(page, this))
    }

    class HistoryPageCallback(
        val page: Int,
        val activity: GenerateHistoryActivity,
    ) : NetCallback<UserResourceHistoryList>() {

        override fun onError(code: String?, message: String?, body: NetResponseBody<*>?) {
            showMessage(message)
            // Marks the load-more footer as failed instead of leaving it in its loading state.
            activity.adapter.loadMoreModule.loadMoreFail()
        }

        override fun onSuccess(result: UserResourceHistoryList?) {
            // A null result changes nothing, including the load-more state.
            result?.let {
                // A request for page 1 or lower clears earlier pages, so a reload from the start
                // never duplicates items.
                if (page <= 1) {
                    activity.adapter.setList(it.list)
                } else {
                    activity.adapter.addData(it.list)
                }

                // Load more is only switched on here. The end is signalled by the page-size check
                // below: with a total of 45, pages of 20, 20 and 5 give complete, complete, then
                // end because 5 < 20.
                if (activity.adapter.data.size < it.total) {
                    activity.adapter.loadMoreModule.isEnableLoadMore = true
                }

                if (it.list.size < 20) {
                    activity.adapter.loadMoreModule.loadMoreEnd()
                } else {
                    activity.adapter.loadMoreModule.loadMoreComplete()
                }

                // The empty layout is shown with its text view hidden, so only the rest of
                // item_empty appears.
                if (activity.adapter.itemCount == 0) {
                    activity.adapter.setEmptyView(R.layout.item_empty)
                    activity.adapter.emptyLayout?.findViewById<TextView>(R.id.tv_empty_text)
                        ?.visibility = View.GONE
                }
            }
        }
    }

    class HistoryAdapter : BaseQuickAdapter<UserResourceHistory, BaseViewHolder>(
        R.layout.item_generate_history,
    ), LoadMoreModule {

        /**
         * The Glide target from an earlier bind is stored as a tag on the reused view and is
         * cleared first, so a late load for the old item cannot overwrite this one. The new target
         * is stored under the same key.
         */
        override fun convert(holder: BaseViewHolder, item: UserResourceHistory) {
            val imageView = holder.getView<ImageView>(R.id.iv_image)
            (imageView.getTag(R.id.iv_image) as? Target<*>)?.let { Glide.with(context).clear(it) }
            val target = Glide.with(context)
                .asBitmap()
                .load(item.value)
                .into(BitmapImageTarget(imageView))
            imageView.setTag(R.id.iv_image, target)
        }
    }
}
