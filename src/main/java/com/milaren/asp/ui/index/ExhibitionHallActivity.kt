/*
 * Shows a profile page with the user's stats in a top panel and a paged product list below, in one
 * of two modes chosen by the "user_tag" extra. In own-profile mode it adds a message header, shows
 * the settings button, loads products with findMyProducts and loads the signed-in user's profile.
 * In the other mode it loads the profile and store products for the "user_uid" extra and shows a
 * follow or unfollow button. pageIndex is shared state: pull-to-refresh and the nested result
 * handlers reset it to 1 before reloading, and loadTrends appends to the list only when it is
 * above 1. Profile responses fill the stats; a successful follow or unfollow updates every list
 * item and swaps the two follow buttons.
 */
package com.milaren.asp.ui.index

import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager

import app.dialog.ActionClickListener
import app.dialog.ClickDispatcher
import app.dialog.ShareDialog
import adapters.OrderDetailAdapter
import ui.base.BaseViewBindingActivity
import app.click2.DispatchClickListener
import dialog.AlertParams
import dialog.ClickHandler
import dialog.MessageDialog
import dialog.DetachableView
import dialog.ViewClickRouter
import media.AppState as UserEvents
import app.solvoria.GenericDialogClickListener as ExitClickHandler
import app.globals.AppGlobals
import app.geo.Enums
import app.image.ImageLoader
import app.ui.listeners.ExhibitionCountCallback
import app.ui.listeners.ExhibitionHallClickListener
import app.ui.listeners.ClickDispatcher as FollowClickDispatcher
import app.ui.listeners.ItemClickHandler as TrendItemClickListener
import app.ui.listeners.TrendsResponseCallback
import app.agent.handlers.ViewCallback as LoadMoreHandler
import com.google.gson.JsonElement
import app.ui.click.ClickDispatcher2
import ixlalor.DialogActionListener as ConfirmClickHandler
import app.featureusage.user as signedInUser
import app.screen.ClipboardUtil
import app.screen.ResourceUtils
import app.screen.ToastUtil

import com.easy.core.widget.ptr.PtrDefaultHandler
import com.easy.core.widget.ptr.PtrFrameLayout
import com.easy.core.widget.ptr.PtrHandler

import com.milaren.asp.R
import com.milaren.asp.bean.PagedList
import com.milaren.asp.bean.ProductInfo
import com.milaren.asp.bean.UserProfile
import com.milaren.asp.databinding.ActivityExhibitionHallBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class ExhibitionHallActivity : BaseViewBindingActivity<ActivityExhibitionHallBinding>() {

    /**
     * super runs first, so these two settings are applied after whatever it sets.
     */
    override fun applyPortraitLock() {
        super.applyPortraitLock()
        pageConfig.builder.statusBarVisible = false
        pageConfig.builder.toolbarVisible = true
    }

    /**
     * Set only by a successful loadUserInfo. In the other-user mode a pull-down refresh reads its
     * uid, so before the first profile arrives a refresh sends no request.
     */
    var userInfo: UserProfile? = null
    /**
     * funCount and likeCount are copied from fansNum and followNum on each profile load.
     */
    var funCount = 0
    var likeCount = 0
    var isOwnProfile = false
    /**
     * Shown in the header's tvMessageNum during init; this class only reads it.
     */
    var headerCount = 0

    /**
     * Item child clicks go to TrendItemClickListener with this activity and the adapter, and
     * load-more events go to LoadMoreHandler with code 2.
     */
    val trendsAdapter: OrderDetailAdapter = OrderDetailAdapter().apply {
        setOnItemChildClickListener(TrendItemClickListener(this@ExhibitionHallActivity, 0, this))
        loadMoreModule.setOnLoadMoreListener(LoadMoreHandler(2, this@ExhibitionHallActivity))
    }

    /**
     * Replaced by each page that loadTrends receives rather than accumulated; the adapter keeps
     * the combined data.
     */
    var trends = arrayListOf<ProductInfo>()
    /**
     * A 1-based page number sent as "pageCount"; this class only ever resets it to 1.
     */
    var pageIndex = 1
    /**
     * Starts as the "user_uid" extra. In own-profile mode it is replaced by the signed-in user's
     * uid, which loadTrends uses to reload the profile.
     */
    var userUid: String? = ""

    override fun init() {
        isOwnProfile = intent.getBooleanExtra("user_tag", false)
        val uidExtra = intent.getStringExtra("user_uid")
        userUid = uidExtra

        if (isOwnProfile) {
            trendsAdapter.reviewed = true

            // the header is handed to its click handler by reference
            val header = Ref.ObjectRef<View>()
            // Inflating against the list's parent with attachToRoot false gives the header layout
            // params without attaching it, so the adapter can add it.
            header.element = layoutInflater.inflate(
                R.layout.activity_exhibition_hall_header,
                (binding.trendsList.parent) as ViewGroup,
                false
            )
            trendsAdapter.addHeaderView(header.element)
            // Keeps the header visible when loadTrends installs the empty view.
            trendsAdapter.headerWithEmptyEnable = true
            header.element.apply {
                findViewById<LinearLayout>(R.id.clMessage)!!
                    .setOnClickListener(ExhibitionHallClickListener(this@ExhibitionHallActivity, 0))
                findViewById<ImageView>(R.id.ivUserTips)!!.setOnClickListener(
                    ActionClickListener(this@ExhibitionHallActivity, 5, header)
                )
                // Requests the unread count for the header badge; the response goes to
                // ExhibitionCountCallback.
                ApiClient.client.getUnreadFriendNum(
                    RequestParams().buildSignedParams()
                ).enqueue(
                    ExhibitionCountCallback(this@ExhibitionHallActivity)
                )
                // Shows headerCount as it stands during init, not the result of the request just
                // enqueued.
                findViewById<TextView>(R.id.tvMessageNum)!!.text = headerCount.toString()
                // In this mode the follow buttons stay hidden; loadUserInfo only toggles them for
                // other users.
                binding.myLikes.visibility = View.VISIBLE
                binding.followInterest.visibility = View.GONE
                binding.unfollow.visibility = View.GONE
            }
            // loadTrends' success calls loadUserInfo with userUid, which the block below sets to
            // the signed-in uid.
            loadTrends()
            // If there is no signed-in user, no profile load happens here and userUid keeps the
            // extra's value.
            signedInUser?.apply {
                loadUserInfo(uid)
                userUid = uid
            }
            binding.ivSetting.visibility = View.VISIBLE
            binding.ivSetting.setOnClickListener(
                ViewClickRouter(23, this)
            )
        } else {
            // Without a "user_uid" extra, nothing is requested and the page stays empty.
            if (uidExtra != null) {
                loadUserInfo(uidExtra)
                loadProducts(uidExtra)
            }
            binding.ivSetting.visibility = View.GONE

        }
        // These listeners are wired in both modes.
        binding.unfollow.setOnClickListener(ClickHandler(28, this))
        binding.followInterest.setOnClickListener(FollowClickDispatcher(0, this))
        binding.back.setOnClickListener(ClickDispatcher2(28, this))

        binding.trendsList.apply {
            adapter = trendsAdapter
            // trends is still empty here, so the list starts blank until a load succeeds.
            trendsAdapter.setNewData(trends)
            layoutManager = LinearLayoutManager(AppGlobals.appContext)
        }
        binding.fan.setOnClickListener(ClickDispatcher(22, this))
        binding.follow.setOnClickListener(DispatchClickListener(24, this))
        binding.ptrPullDown.apply {
            setPullToRefresh(false)
            setKeepHeaderWhenRefresh(true)
            setLastUpdateTimeRelateObject(this@ExhibitionHallActivity)
            setPtrHandler(object : PtrHandler {
                override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                    // Tests trendsList instead of the passed content view, so a pull only starts
                    // when the list is scrolled to its top.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.trendsList, header)
                }

                // Reloads page 1 with the request that matches the current mode.
                override fun onRefreshBegin(frame: PtrFrameLayout?) {
                    pageIndex = 1
                    if (isOwnProfile) loadTrends()
                    else userInfo?.uid?.let { loadProducts(it) }
                }
            })
        }
        binding.myLikes.setOnClickListener(ExhibitionHallClickListener(this, 1))
    }

    /**
     * Requests page pageIndex of the user's own products. On success it fills in missing prices,
     * replaces or appends the page, sets the load-more state and the empty view, reloads the
     * profile, and ends the refresh.
     */
    fun loadTrends() {
        ApiClient.client.findMyProducts(
            RequestParams().apply { put("$pageIndex", "pageCount") }.buildSignedParams()
        ).enqueue(
            object : NetCallback<PagedList>() {
                override fun onError(
                    errorCode: String?,
                    errorMsg: String?,
                    body: NetResponseBody<*>?
                ) {
                    // A failure only ends the refresh indicator and leaves the list as it was.
                    binding.ptrPullDown.refreshComplete()
                }

                override fun onSuccess(dl: PagedList?) {
                    // A null body skips the list update but still reloads the profile and ends the
                    // refresh.
                    dl?.run {
                        trends = list as ArrayList<ProductInfo>
                        trends.forEach {
                            // Missing prices are reset before the adapter binds the items.
                            if (it.maxPrice == null) it.resetMaxPrice()
                            if (it.minPrice == null) it.resetMinPrice()
                            // every trend is expected to carry its user
                            it.userInfo!!
                        }
                        // With pageIndex 1 the page replaces the list; with 2 it is appended after
                        // the items already shown.
                        if (pageIndex > 1) trendsAdapter.addData(trends)
                        else trendsAdapter.setList(trends)
                        // Example: with 10 items held and a total of 25, load-more is switched on.
                        // Nothing here switches it off.
                        if (trendsAdapter.data.size < total) {
                            trendsAdapter.loadMoreModule.isEnableLoadMore = true
                        }
                        // A page of 7 items calls loadMoreEnd; a full page of 10 calls
                        // loadMoreComplete, which allows another load.
                        if (list.size < 10) { // 通过判断返回数据判断是否是最底部
                            trendsAdapter.loadMoreModule.loadMoreEnd()
                        } else {
                            trendsAdapter.loadMoreModule.loadMoreComplete()
                        }
                        // The empty view is set only if the adapter is still empty after this
                        // page.
                        if (trendsAdapter.data.isEmpty()) {
                            (layoutInflater.inflate(
                                R.layout.layout_trends_empty,
                                (binding.trendsList.parent) as ViewGroup,
                                false
                            )).let {
                                trendsAdapter.setEmptyView(it)
                            }
                        }
                    }
                    // Each successful product load also refreshes the profile stats, such as
                    // productNum.
                    userUid?.let { loadUserInfo(it) }
                    binding.ptrPullDown.refreshComplete()
                    trendsAdapter.notifyDataSetChanged()
                }
            }
        )
    }

    /**
     * Loads another user's store products: an empty productId and the given uid, plus pageIndex,
     * are sent in signed params, and TrendsResponseCallback handles the response.
     */
    fun loadProducts(userId: String) {
        ApiClient.client.findStoreProductList(
            Enums.buildParams("", "productId", userId, "uid").apply {
                put("$pageIndex", "pageCount")
            }.buildSignedParams()
        ).enqueue(
            TrendsResponseCallback(this)
        )
    }

    /**
     * Fetches a profile by sending the argument under the "uid" key. On success it fills the stats
     * and, for other users, the follow buttons; on failure it may show a dialog.
     */
    fun loadUserInfo(mobile: String) {
        ApiClient.client.getUserProfile(
            RequestParams().apply { put(mobile, "uid") }.buildSignedParams()
        ).enqueue(
            object : NetCallback<UserProfile>(this@ExhibitionHallActivity) {
                override fun onError(
                    errorCode: String?,
                    errorMsg: String?,
                    body: NetResponseBody<*>?
                ) {
                    // The dialog appears only when errorCode is non-null; a null code fails
                    // silently.
                    errorCode?.apply {
                        Log.d("userInfo", this)
                        val params = AlertParams()
                        val titleSize = ResourceUtils.getAppDimension(com.easy.core.R.dimen.x36)
                        params.title.str = "\u63d0\u793a"
                        params.title.fontSize = titleSize
                        params.message.str = "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u91cd\u65b0\u8fde\u63a5"
                        // Not cancelable, so the user must pick the confirm button
                        // (ConfirmClickHandler, code 5) or the exit button (ExitClickHandler, code
                        // 1).
                        params.cancelable = false
                        params.autoDismiss = true
                        params.positiveText = "\u786e\u5b9a"
                        params.positiveListener = ConfirmClickHandler(5, this@ExhibitionHallActivity)
                        params.negativeListener = ExitClickHandler(1, this@ExhibitionHallActivity)
                        params.negativeText = "\u9000\u51fa"
                        val dialog = MessageDialog<DetachableView>()
                        dialog.params = params
                        dialog.showDialog(supportFragmentManager)
                    }
                }

                // Stores the profile first; the bindings below read it back from userInfo.
                override fun onSuccess(dl: UserProfile?) {
                    Log.d("userInfo", dl.toString())
                    dl?.apply {
                        userInfo = this
                        binding.productNum.text = userInfo?.productNum.toString()
                        funCount = userInfo?.fansNum!!
                        likeCount = userInfo?.followNum!!
                        binding.funNum.text = userInfo?.fansNum.toString()
                        binding.likeNum.text = userInfo?.followNum.toString()
                        ImageLoader.loadUserAvatar(binding.userImage, userInfo?.photo)
                        binding.userName.text = userInfo?.nickName
                        binding.userTitle.text = userInfo?.slogan
                        // For another user, myLikes is hidden and exactly one follow button shows.
                        // A null isFollowed counts as not followed.
                        if (!isOwnProfile) {
                            binding.myLikes.visibility = View.GONE
                            val isFollowed = userInfo?.isFollowed ?: false
                            if (isFollowed) {
                                binding.unfollow.visibility = View.VISIBLE
                                binding.followInterest.visibility = View.GONE
                            } else {
                                binding.followInterest.visibility = View.VISIBLE
                                binding.unfollow.visibility = View.GONE
                            }

                        }
                    }
                }
            }
        )
    }

    /**
     * Sends a follow change for the given uid. A status of "-1" counts as unfollow; any other
     * value, null included, counts as follow.
     */
    fun followUser(userUid: String, status: String?) {
        ApiClient.client.followFriend(
            Enums.buildParams(userUid, "uid", status, "status").buildSignedParams()
        ).enqueue(
            object : NetCallback<JsonElement>() {
                override fun onError(
                    errorCode: String?,
                    errorMsg: String?,
                    body: NetResponseBody<*>?
                ) {
                    Log.d("ExhibitionHallActivity", "follow failed")
                    // loadingDialog is dismissed on both outcomes.
                    loadingDialog.dismiss()
                }

                override fun onSuccess(dl: JsonElement?) {
                    Log.d("ExhibitionHallActivity", "follow success")
                    var isFollowed = false
                    if (status != "-1") {
                        isFollowed = true
                    }
                    // Sets the same isFollowed value on every item the adapter holds, not only the
                    // first page.
                    trendsAdapter.data.forEach { product ->
                        (product as ProductInfo).isFollowed = isFollowed
                    }
                    // 刷新信息
                    trendsAdapter.notifyDataSetChanged()
                    if (isFollowed) {
                        binding.unfollow.visibility = View.VISIBLE
                        binding.followInterest.visibility = View.GONE
                    } else {
                        binding.followInterest.visibility = View.VISIBLE
                        binding.unfollow.visibility = View.GONE
                    }
                    // Set to true after every successful change, whichever direction it went.
                    UserEvents.isFavorite.value = true
                    loadingDialog.dismiss()
                }
            }
        )
    }

    /**
     * Activity-result handler: only RESULT_OK with an "isFlash" extra of true resets to page 1 and
     * reloads the products.
     */
    class TrendsRefreshCallback(val activity: ExhibitionHallActivity) : (ActivityResult) -> Unit {
        override fun invoke(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val isFlash = result.data?.getBooleanExtra("isFlash", false) as Boolean
                if (isFlash) {
                    activity.pageIndex = 1
                    activity.loadTrends()
                }
            }
        }
    }

    /**
     * Like TrendsRefreshCallback, but in own-profile mode it also reloads the profile with
     * userUid.
     */
    class ReloadTrendsAndInfoOnResult(val activity: ExhibitionHallActivity) : (ActivityResult) -> Unit {
        override fun invoke(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val isFlash = result.data?.getBooleanExtra("isFlash", false) as Boolean
                if (isFlash) {
                    activity.pageIndex = 1
                    activity.loadTrends()
                    if (activity.isOwnProfile) {
                        activity.userUid?.let { activity.loadUserInfo(it) }
                    }
                }
            }
        }
    }

    /**
     * Behaves the same as TrendsRefreshCallback.
     */
    class TrendsReloadCallback(val activity: ExhibitionHallActivity) : (ActivityResult) -> Unit {
        override fun invoke(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val isFlash = result.data?.getBooleanExtra("isFlash", false) as Boolean
                if (isFlash) {
                    activity.pageIndex = 1
                    activity.loadTrends()
                }
            }
        }
    }

    /**
     * Runs when the image for the product in trendRef finishes loading. It dismisses the loading
     * dialog, then opens a share dialog built from that product and copies its description to the
     * clipboard.
     */
    class ShareBitmapCallback(
        val activity: ExhibitionHallActivity,
        val trendRef: Ref.ObjectRef<ProductInfo>
    ) : ImageLoader.LoadCallback {
        override fun onBitmapLoaded(bitmap: Bitmap?) {
            activity.loadingDialog.dismiss()
            val shareDialog = ShareDialog()
            // The format arguments are the owner's uid first, then the product id.
            shareDialog.subtitle = String.format(
                "https://share.example/photo/products?uid=%s&productId=%s",
                trendRef.element.userInfo.uid,
                trendRef.element.id
            )
            // Uses the first picture, so the product's pictureList must not be empty.
            shareDialog.imagePath = trendRef.element.pictureList[0].url
            shareDialog.shareBitmap = bitmap
            shareDialog.description = trendRef.element.productProfile
            shareDialog.title = trendRef.element.userInfo.nickName + "\u7684\u5546\u54c1\u5c55\u5385"
            shareDialog.showDialog(activity.supportFragmentManager)
            // The copy is made after the dialog is shown, and a toast then reports it.
            ClipboardUtil.copy(activity, trendRef.element.productProfile)
            ToastUtil.show("\u6587\u5b57\u5df2\u590d\u5236,\u5206\u4eab\u5230\u670b\u53cb\u5708\u65f6\u8bf7\u7c98\u8d34")
        }

        /**
         * On failure only the loading dialog is closed; nothing is shared.
         */
        override fun onLoadFailed() {
            activity.loadingDialog.dismiss()
        }
    }

    /**
     * Like TrendsRefreshCallback, but it also requests the unread count again through
     * ExhibitionCountCallback.
     */
    class TrendsAndUnreadRefreshCallback(val activity: ExhibitionHallActivity) : (ActivityResult) -> Unit {
        override fun invoke(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val isFlash = result.data?.getBooleanExtra("isFlash", false) as Boolean
                if (isFlash) {
                    activity.pageIndex = 1
                    activity.loadTrends()
                    ApiClient.client.getUnreadFriendNum(
                        RequestParams().buildSignedParams()
                    ).enqueue(
                        ExhibitionCountCallback(activity)
                    )
                }
            }
        }
    }

    /**
     * Hides the header's message badge for any result, even a cancelled one, without reading the
     * result data.
     */
    class MessageBadgeHideCallback(val header: Ref.ObjectRef<View>) : (ActivityResult) -> Unit {
        override fun invoke(result: ActivityResult) {
            header.element.findViewById<TextView>(R.id.tvMessageNum)!!.visibility = View.GONE
        }
    }

    /**
     * When the result is OK and "isFlash" is true, it reloads only the profile, and only in
     * own-profile mode; the product list is left as it is.
     */
    class UserInfoRefreshCallback(val activity: ExhibitionHallActivity) : (ActivityResult) -> Unit {
        override fun invoke(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val isFlash = result.data?.getBooleanExtra("isFlash", false) as Boolean
                if (isFlash) {
                    if (activity.isOwnProfile) {
                        activity.userUid?.let { activity.loadUserInfo(it) }
                    }
                }
            }
        }
    }

    /**
     * Behaves the same as UserInfoRefreshCallback.
     */
    class UserInfoReloadCallback(val activity: ExhibitionHallActivity) : (ActivityResult) -> Unit {
        override fun invoke(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val isFlash = result.data?.getBooleanExtra("isFlash", false) as Boolean
                if (isFlash) {
                    if (activity.isOwnProfile) {
                        activity.userUid?.let { activity.loadUserInfo(it) }
                    }
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
