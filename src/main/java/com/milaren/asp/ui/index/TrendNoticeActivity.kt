/*
 * Shows a paged list of friend notices fetched through ApiClient, with pull-to-refresh at the top
 * and load-more at the bottom. loadNotices is the single fetch path. It requests the page held in
 * page, and on success it either replaces the adapter data (page 1) or appends to it. It then sets
 * the load-more state from the page size and the server total. The pull handler resets page to 1
 * before fetching, and DetailResultCallback fetches the current page again when an activity result
 * returns. NoticeAdapter only binds rows, and its LoadMoreModule supplies the footer that
 * loadNotices drives.
 */
package com.milaren.asp.ui.index

import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseViewBindingActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.R
import com.milaren.asp.bean.PageResult
import com.milaren.asp.bean.ChatMessage
import com.milaren.asp.databinding.ActivityTrendNoticeBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import app.globals.AppGlobals
import app.release.ItemClickHandler2
import app.image.ImageLoader
import kotlin.jvm.internal.Lambda
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.TrendRefreshListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.easy.core.widget.ptr.PtrDefaultHandler
import com.easy.core.widget.ptr.PtrFrameLayout
import com.easy.core.widget.ptr.PtrHandler
import app.toolbar.DefaultToolbar
import app.screen.ResourceUtils

/**
 *    desc   : 动态消息列表
 */
class TrendNoticeActivity : BaseViewBindingActivity<ActivityTrendNoticeBinding>() {

    /**
     * The load-more listener and the item click handler are attached when the adapter is built, so
     * both are in place before init binds it to the list.
     */
    @JvmField val adapter = NoticeAdapter().apply {
        loadMoreModule.setOnLoadMoreListener(TrendRefreshListener(this@TrendNoticeActivity))
        setOnItemClickListener(ItemClickHandler2(this, 1, this@TrendNoticeActivity))

    }
    /**
     * Each successful, non-null response replaces this with that page's list alone, so after a
     * later page it no longer holds the earlier rows; adapter.data holds the full list.
     */
    private var notices = arrayListOf<ChatMessage>()
    /**
     * One-based page number sent with each request. A value above 1 makes a response append and
     * makes an error mark load-more as failed.
     */
    var page = 1

    fun loadNotices() {
        val call = ApiClient.client.listFriendNotices(
            RequestParams().apply {
                put(page.toString(), "pageCount")
            }.buildSignedParams()
        )
        call.enqueue(object : NetCallback<PageResult>() {
            override fun onSuccess(data: PageResult?) {
                // A successful call with a null body changes nothing, not even the empty view.
                val data1 = data ?: return
                notices = data1.list as ArrayList<ChatMessage>
                // An empty page changes no data, so a refresh that returns nothing keeps the old
                // rows; an empty later page ends load-more.
                if (notices.size > 0) {
                    if (page <= 1) {
                        adapter.setNewData(notices)
                    } else {
                        adapter.addData(notices)
                    }
                    // Example: with 10 rows shown and a total of 25, load-more stays enabled.
                    if (adapter.data.size < data1.total) {
                        adapter.loadMoreModule.isEnableLoadMore = true
                    }
                    // A page of fewer than 10 rows counts as the last one. For example, 7 rows on
                    // page 1 replace the list and end load-more, while exactly 10 rows leave
                    // load-more open for another request.
                    if (data1.list.size < 10) {
                        adapter.loadMoreModule.loadMoreEnd()
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                } else if (page > 1) {
                    adapter.loadMoreModule.loadMoreEnd()
                }
                if (adapter.data.isEmpty()) {
                    adapter.setEmptyView(R.layout.empty_view)
                }
                adapter.notifyDataSetChanged()
            }

            override fun onError(code: String?, message: String?, params: NetResponseBody<*>?) {
                // A null message is logged as "null"; a failed later page marks load-more failed.
                android.util.Log.d("TrendNoticeActivity", message.toString())
                if (page > 1) {
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        })
    }

    override fun init() {
        (overlay as DefaultToolbar).setBackIcon(R.mipmap.ic_back_dark)
        (overlay as DefaultToolbar).setTitle("消息")
        val view = TextView(this@TrendNoticeActivity).apply {
            text = "清空"
            setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getAppDimension(R.dimen.text_subtitle_small))
            setTextColor(ResourceUtils.getAppColor(R.color.color_link))
            layoutParams = LinearLayout.LayoutParams(ResourceUtils.getAppDimension(R.dimen.height_edit_subtitle).toInt(),
                ResourceUtils.getAppDimension(R.dimen.height_title).toInt()).apply {
                gravity = Gravity.CENTER
                setMargins(0,0,ResourceUtils.getAppDimension(R.dimen.margin_subtitle).toInt(),0)
            }
            gravity = Gravity.CENTER
            setOnClickListener(ClickDispatcher2(3, this@TrendNoticeActivity))
        }
        (overlay as DefaultToolbar).addRightView(view)
        // loadNotices only enqueues the request, so the adapter is bound below to the still-empty
        // notices list, and the response fills it in afterwards.
        loadNotices()
        binding.rcList.adapter = adapter
        adapter.setNewData(notices)
        binding.rcList.layoutManager = LinearLayoutManager(AppGlobals.appContext)
        // With pull-to-refresh off, the ptr layout starts a refresh when the user releases the
        // pull, not as soon as the pull passes the threshold.
        binding.ptrPullDown.setPullToRefresh(false)
        binding.ptrPullDown.setKeepHeaderWhenRefresh(true)
        binding.ptrPullDown.setLastUpdateTimeRelateObject(this)
        binding.ptrPullDown.setPtrHandler(object : PtrHandler {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                page = 1
                loadNotices()
                // refreshComplete runs as soon as the request is queued, so the header closes
                // without waiting for the response.
                this@TrendNoticeActivity.binding.ptrPullDown.refreshComplete()
            }

            override fun checkCanDoRefresh(
                frame: PtrFrameLayout,
                content: View,
                header: View
            ): Boolean {
                // Allows a pull only when rcList is at its top; the check uses the list itself,
                // not the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(
                    frame, this@TrendNoticeActivity.binding.rcList, header
                )
            }
        })
    }

    /**
     * Binds the nickname, time, avatar and index image for each row. Implementing LoadMoreModule
     * gives the adapter the loadMoreModule used in loadNotices.
     */
    class NoticeAdapter : BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.item_notice_list), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: ChatMessage) {
            val position = holder.position
            holder.setText(R.id.nick_name, item.nickName)
            holder.setText(R.id.time, item.addTime)
            ImageLoader.loadUserAvatar(holder.getView(R.id.head_img), item.headImgUrl)
            val view = holder.getView<ImageView>(R.id.index_Img)
            Glide.with(view).load(item.indexImg).into(view)
        }
    }

    /**
     * Fetches again with the current page: at page 1 the list is replaced, and at a later page the
     * result is appended.
     */
    class DetailResultCallback(private val activity: TrendNoticeActivity) : Lambda<Unit>(1),
        (androidx.activity.result.ActivityResult) -> Unit {
        override operator fun invoke(it: androidx.activity.result.ActivityResult) {
            activity.loadNotices()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
