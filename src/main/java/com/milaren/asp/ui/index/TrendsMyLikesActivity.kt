/*
 * Shows the user's favourite products in one list that mixes date-headed rows with plain product
 * rows. loadLikes fetches the favourites and flattens each date group. The group's first product
 * becomes a TrendGroup (view type 1) and the rest stay ProductInfo rows (view type 2). The flat
 * list is handed to listModel and the adapter is redrawn. LikesAdapter binds both row types with
 * the same rules for price, count, follow buttons, role badge, like state and location. followUser
 * and updateLikeStatus send signed requests; FollowCallback then rewrites isFollowed on every row
 * of the affected user in the shared adapter data before redrawing.
 */
package com.milaren.asp.ui.index

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.lifecycle.MutableLiveData
import app.click.AdapterClickListener
import app.click.DispatchingListener
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.R
import com.milaren.asp.bean.DateGroupList
import com.milaren.asp.bean.LocationInfo
import com.milaren.asp.bean.ProductInfo
import com.milaren.asp.bean.TrendGroup
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.weight.MultiImageView
import app.dialog.ShareDialog
import app.click.AdapterClickListener as ImageGridClickListener
import app.image.ImageLoader
import json.JsonUtil
import app.ui.listeners.LikeClickListener
import app.ui.listeners.MultiActionClickListener2
import app.geo.Enums
import recycler.BasePagedListView
import com.google.gson.JsonElement
import media.AppState
import text.TextUtil
import app.toolbar.DefaultToolbar
import app.screen.ClipboardUtil
import app.screen.ToastUtil
import kotlin.jvm.internal.Ref

/**
 * Paged list screen on BasePagedListView that supplies its layout, adapter and page-load hook;
 * every page load calls loadLikes, which replaces the whole list instead of appending to it.
 */
class TrendsMyLikesActivity : BasePagedListView() {

    companion object {
        const val DEFAULT_MODE = 0
    }
    override fun getLayoutRes(): Int {
        return R.layout.activity_trends_my_likes
    }
    /**
     * Activity-result handler that ignores the result, starts a new fetch and redraws at once;
     * because loadLikes is asynchronous, this redraw shows the current data and the fetched list
     * is redrawn later by loadLikes' own callback.
     */
    class RefreshAfterSuccess(
        private val activity: TrendsMyLikesActivity,
        private val adapter: BaseQuickAdapter<*, *>,
    ) : Function1<ActivityResult, Unit> {

        override fun invoke(result: ActivityResult) {
            activity.loadLikes()
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * Same behaviour as RefreshAfterSuccess: re-fetch the favourites, then redraw the adapter with
     * whatever data it holds now.
     */
    class RefreshAfterSuccess2(
        private val activity: TrendsMyLikesActivity,
        private val adapter: BaseQuickAdapter<*, *>,
    ) : Function1<ActivityResult, Unit> {

        override fun invoke(result: ActivityResult) {
            activity.loadLikes()
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * Same behaviour as RefreshAfterSuccess, ignoring the ActivityResult entirely.
     */
    class RefreshAfterSuccess3(
        private val activity: TrendsMyLikesActivity,
        private val adapter: BaseQuickAdapter<*, *>,
    ) : Function1<ActivityResult, Unit> {

        override fun invoke(result: ActivityResult) {
            activity.loadLikes()
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * Same behaviour as RefreshAfterSuccess, ignoring the ActivityResult entirely.
     */
    class RefreshAfterSuccess4(
        private val activity: TrendsMyLikesActivity,
        private val adapter: BaseQuickAdapter<*, *>,
    ) : Function1<ActivityResult, Unit> {

        override fun invoke(result: ActivityResult) {
            activity.loadLikes()
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * Same behaviour as RefreshAfterSuccess, ignoring the ActivityResult entirely.
     */
    class RefreshAfterSuccess5(
        private val activity: TrendsMyLikesActivity,
        private val adapter: BaseQuickAdapter<*, *>,
    ) : Function1<ActivityResult, Unit> {

        override fun invoke(result: ActivityResult) {
            activity.loadLikes()
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * Same behaviour as RefreshAfterSuccess, ignoring the ActivityResult entirely.
     */
    class RefreshAfterSuccess6(
        private val activity: TrendsMyLikesActivity,
        private val adapter: BaseQuickAdapter<*, *>,
    ) : Function1<ActivityResult, Unit> {

        override fun invoke(result: ActivityResult) {
            activity.loadLikes()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Result handler for followUser. status is the value that was sent: only "-1" counts as
     * unfollowing, and any other value, null included, counts as following. userUid picks which
     * rows to update.
     */
    class FollowCallback(
        private val status: String?,
        private val activity: TrendsMyLikesActivity,
        private val userUid: String?,
    ): NetCallback<JsonElement>() {
        /**
         * Walks every adapter row, whatever its date group. Example: status "-1" and userUid "u7"
         * set isFollowed = false on each row owned by "u7" and leave the other rows untouched.
         */
        override fun onSuccess(data: JsonElement?) {
            Log.d("ExhibitionHallActivity", "follow success")
            val isUnfollow = status == "-1"
            val targetUserUid = userUid
            if (isUnfollow) {
                for (item in activity.adapter.data) {
                    // Rows whose itemType is not 1 are cast to ProductInfo, so the adapter data
                    // must hold only TrendGroup and ProductInfo entries or this loop throws
                    // ClassCastException.
                    val product = if(item.itemType == 1){
                        val trendGroup = item as TrendGroup
                        if (trendGroup.trends.userInfo.uid ==targetUserUid){
                            trendGroup.trends
                        }else{
                            // Rows of other users are skipped, so only the target user's products
                            // change.
                            continue
                        }
                    } else {
                        val productInfo = item as ProductInfo
                        if(productInfo.userInfo.uid ==targetUserUid){
                            productInfo
                        }else{
                            continue
                        }
                    }
                    product.isFollowed = false
                }
            } else {
                // Mirror of the loop above for any status other than "-1", setting isFollowed to
                // true.
                for (item in activity.adapter.data) {
                    val product = if(item.itemType == 1){
                        val trendGroup = item as TrendGroup
                        if (trendGroup.trends.userInfo.uid ==targetUserUid){
                            trendGroup.trends
                        }else{
                            continue
                        }
                    } else {
                        val productInfo = item as ProductInfo
                        if(productInfo.userInfo.uid ==targetUserUid){
                            productInfo
                        }else{
                            continue
                        }
                    }
                    product.isFollowed = true
                }
            }
            // The loading dialog is dismissed on success and on error alike.
            activity.loadingDialog.dismiss()
            // Every successful call sets the shared AppState.isFavorite to true, whether it
            // followed or unfollowed.
            AppState.isFavorite.value = true
            // The redraw makes convert recompute the follow and unfollow visibility from the
            // updated isFollowed flags.
            activity.adapter.notifyDataSetChanged()
        }

        /**
         * On failure the row data is left unchanged and only the dialog is closed.
         */
        override fun onError(code: String?, message: String?, body: NetResponseBody<*>?) {
            Log.d("ExhibitionHallActivity", "follow failed")
            activity.loadingDialog.dismiss()
        }
    }

    /**
     * Image-load callback that opens the share sheet once the bitmap is ready. productRef is read
     * when the callback fires, so it sees whatever product the ref holds at that moment.
     */
    class ShareImageCallback(
        private val activity: TrendsMyLikesActivity,
        private val productRef: Ref.ObjectRef<ProductInfo>,
    ) : ImageLoader.LoadCallback {

        override fun onBitmapLoaded(bitmap: Bitmap?) {
            activity.loadingDialog.dismiss()
            // Fills the dialog from the product and shows it. The profile text is also copied to
            // the clipboard and a toast is shown.
            val shareDialog = ShareDialog()
            // Builds the share link from the product owner's uid and the product id. The thumbnail
            // below reads the first picture, so this needs a non-empty pictureList.
            shareDialog.subtitle = String.format("https://gallery.example/photo/products?uid=%s&productId=%s", productRef.element.userInfo.uid, productRef.element.id)
            shareDialog.imagePath = productRef.element.pictureList[0].url
            shareDialog.shareBitmap = bitmap
            // The same productProfile text serves as the share description and as the clipboard
            // contents.
            shareDialog.description = productRef.element.productProfile
            shareDialog.title = productRef.element.userInfo.nickName + "的商品展厅"
            shareDialog.showDialog(activity.supportFragmentManager)
            ClipboardUtil.copy(activity, productRef.element.productProfile)
            ToastUtil.show("文字已复制,分享到朋友圈时请粘贴")
        }

        /**
         * A failed load only closes the loading dialog; no share sheet is shown.
         */
        override fun onLoadFailed() {
            activity.loadingDialog.dismiss()
        }
    }

    init {
        // Created but never kept
        MutableLiveData(false)
    }

    /**
     * Single adapter instance read by getAdapter, loadLikes and FollowCallback. Clicks on the
     * child views registered in LikesAdapter go to an AdapterClickListener built from this
     * adapter, the value 2 and this activity.
     */
    @JvmField val adapter = LikesAdapter(ArrayList()).apply {
        setOnItemChildClickListener(
            AdapterClickListener(
                this,
                2,
                this@TrendsMyLikesActivity
            )
        )
    }

    /**
     * Inner class so its listeners can reach the activity; it binds two row layouts chosen by
     * itemType and supports load-more through LoadMoreModule.
     */
    inner class LikesAdapter(
        data: ArrayList<MultiItemEntity>,
    ) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data), LoadMoreModule {

        init {
            // Only clicks on these view ids reach the child-click listener set on adapter.
            addChildClickViewIds(
                R.id.red_v,
                R.id.follow,
                R.id.iv_share, R.id.tv_edit, R.id.unfollow, R.id.iv_user_avatar, R.id.img_add_product, R.id.tv_add_to_calendar
            )
            // Type 1 and type 2 are the same numbers that convert, FollowCallback and the item
            // types set in loadLikes branch on.
            addItemType(1, R.layout.item_trend_list)
            addItemType(2, R.layout.item_exhibition_hall)
        }

        /**
         * Binds one row. Both branches fill the same view ids, so each view's text and visibility
         * are set again on every bind. The else branch returns early and leaves the row unbound.
         */
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
            // Declared before the when so that each branch assigns both exactly once; the setGone
            // after the when then reads hideLocation.
            val locationInfo: LocationInfo?
            val hideLocation: Boolean
            when (holder.itemViewType) {
                1 -> {
                    item as TrendGroup
                    // Only type 1 rows set the date header text, from the group's dateGroup.
                    holder.setText(R.id.time, item.dateGroup)
                    val trend = item.trends
                    // Shared with the like listener, which reads the product when clicked
                    val trendRef = Ref.ObjectRef<ProductInfo>()
                    trendRef.element = trend
                    holder.setText(R.id.userName, trend.userInfo.nickName)
                    holder.setText(R.id.addTime, trend.addTime)
                    if (TextUtil.isNotEmpty(trend.productProfile)) {
                        holder.setText(R.id.product_profile, trend.productProfile)
                    } else {
                        holder.setText(R.id.product_profile, "")
                        holder.getView<TextView>(R.id.product_profile).visibility = View.VISIBLE
                    }

                    // Prices are compared as strings against "0.00". Example: min "0.00" and max
                    // "12.50" show "价格：￥12.50"; min "5.00" and max "12.50" show "价格：￥5.00-￥12.50";
                    // both "0.00" hide the view. A value such as "0" does not match "0.00" and is
                    // shown.
                    if (trend.minPrice == "0.00" && trend.maxPrice == "0.00") {
                        holder.setGone(R.id.price, true)
                    } else {
                        if (trend.minPrice == "0.00" && trend.maxPrice != "0.00") {
                            holder.setText(R.id.price, "价格：￥" + trend.maxPrice)
                        } else if (trend.minPrice != "0.00" && trend.maxPrice == "0.00") {
                            holder.setText(R.id.price, "价格：￥" + trend.minPrice)
                        } else {
                            holder.setText(R.id.price, "价格：￥" + trend.minPrice + "-￥" + trend.maxPrice)
                        }
                        holder.setGone(R.id.price, false)
                    }
                    if (TextUtil.isNotEmpty(trend.materialName)) {
                        holder.setText(R.id.tv_class, "分类：" + trend.materialName)
                        holder.setGone(R.id.tv_class, false)
                    } else {
                        holder.getView<TextView>(R.id.tv_class).visibility = View.GONE
                    }
                    // The count text is always set, but the view is hidden when productNum is 0.
                    holder.setText(R.id.tv_proNum, "数量：" + trend.productNum)
                    val productNum = trend.productNum
                    if (productNum == 0) {
                        holder.setGone(R.id.tv_proNum, true)
                    } else {
                        holder.setGone(R.id.tv_proNum, false)
                    }
                    // On the user's own product, both follow views are hidden and calendar, edit
                    // and share are shown. On another user's product, calendar, edit and share are
                    // hidden. There, isFollowed shows the view with id follow and hides unfollow,
                    // and not followed does the reverse. The three conditions cover every case, so
                    // one branch always runs.
                    if (trend.isMyProduct) {
                        holder.setGone(R.id.follow, true)
                        holder.setGone(R.id.unfollow, true)
                        holder.setGone(R.id.tv_add_to_calendar, false)
                        holder.setGone(R.id.tv_edit, false)
                        holder.setGone(R.id.iv_share, false)
                    } else if (!trend.isMyProduct && trend.isFollowed) {
                        holder.setGone(R.id.unfollow, true)
                        holder.setGone(R.id.follow, false)
                        holder.setGone(R.id.tv_add_to_calendar, true)
                        holder.setGone(R.id.tv_edit, true)
                        holder.setGone(R.id.iv_share, true)
                    } else if (!trend.isMyProduct && !trend.isFollowed) {
                        holder.setGone(R.id.unfollow, false)
                        holder.setGone(R.id.follow, true)
                        holder.setGone(R.id.tv_add_to_calendar, true)
                        holder.setGone(R.id.tv_edit, true)
                        holder.setGone(R.id.iv_share, true)
                    }
                    ImageLoader.loadUserAvatar(holder.getView<ImageView>(R.id.iv_user_avatar), trend.userInfo.photo)

                    // The grid gets the picture URLs in pictureList order, so an empty pictureList
                    // gives an empty grid.
                    val picList = ArrayList<String>()
                    for (info in trend.pictureList) {
                        picList.add(info.url)
                    }
                    val image = holder.getView<MultiImageView>(R.id.follow_image)
                    image.setList(picList)
                    // imgItem holds the same URLs, in the same order, for the grid's click
                    // listener, which is built with the value 5.
                    val imgItem: MutableList<String> = ArrayList()
                    for (info in trend.pictureList) {
                        picList.add(info.url)
                        imgItem.add(info.url)
                    }
                    image.setOnItemClickListener(
                        ImageGridClickListener(
                            this,
                            5,
                            imgItem
                        )
                    )

                    // A non-empty role shows red_v and hides blue_v; an empty one does the
                    // reverse, so exactly one badge is visible.
                    val red = holder.getView<TextView>(R.id.red_v)
                    val blue = holder.getView<TextView>(R.id.blue_v)
                    if (TextUtil.isNotEmpty(trend.userInfo.role)) {
                        red.visibility = View.VISIBLE
                        blue.visibility = View.GONE
                    } else {
                        blue.visibility = View.VISIBLE
                        red.visibility = View.GONE
                    }
                    // The filled or outlined like icon follows isFavorite, and the count comes
                    // from likeNum.
                    holder.setImageResource(R.id.iv_like, if (trend.isFavorite) R.mipmap.ic_chat_like else R.mipmap.ic_chat_like_line)
                    holder.setText(R.id.tv_like, "点赞" + trend.likeNum)
                    // The listener receives trendRef and the holder, so it works on this row's
                    // product and views.
                    holder.getView<LinearLayout>(R.id.ll_like).setOnClickListener(LikeClickListener(this@TrendsMyLikesActivity, trendRef, holder))
                    // location is parsed from JSON. A null result or a missing locationTitle sets
                    // hideLocation, which hides ll_location after the when.
                    locationInfo = JsonUtil.fromJson(LocationInfo::class.java, trend.location)
                    if (locationInfo?.locationTitle == null) {
                        hideLocation = true
                    } else {
                        // 显示位置信息
                        holder.setText(R.id.location, locationInfo.locationTitle)
                        hideLocation = false
                    }
                }

                // Plain product row, bound with the same rules as type 1 but without a date
                // header.
                2 -> {
                    item as ProductInfo
                    holder.setText(R.id.userName, item.userInfo.nickName)
                    holder.setText(R.id.addTime, item.addTime)
                    if (TextUtil.isNotEmpty(item.productProfile)) {
                        holder.setText(R.id.product_profile, item.productProfile)
                    } else {
                        holder.setText(R.id.product_profile, "")
                        holder.getView<TextView>(R.id.product_profile).visibility = View.VISIBLE
                    }

                    // Same string price rules as type 1, with the same "0.00" comparisons.
                    if (item.minPrice == "0.00" && item.maxPrice == "0.00") {
                        holder.setGone(R.id.price, true)
                    } else {
                        if (item.minPrice == "0.00" && item.maxPrice != "0.00") {
                            holder.setText(R.id.price, "价格：￥" + item.maxPrice)
                        } else if (item.minPrice != "0.00" && item.maxPrice == "0.00") {
                            holder.setText(R.id.price, "价格：￥" + item.minPrice)
                        } else {
                            holder.setText(R.id.price, "价格：￥" + item.minPrice + "-￥" + item.maxPrice)
                        }
                        holder.setGone(R.id.price, false)
                    }
                    if (TextUtil.isNotEmpty(item.materialName)) {
                        holder.setText(R.id.tv_class, "分类：" + item.materialName)
                        holder.setGone(R.id.tv_class, false)
                    } else {
                        holder.getView<TextView>(R.id.tv_class).visibility = View.GONE
                    }
                    holder.setText(R.id.tv_proNum, "数量：" + item.productNum)
                    val productNum = item.productNum
                    if (productNum == 0) {
                        holder.setGone(R.id.tv_proNum, true)
                    } else {
                        holder.setGone(R.id.tv_proNum, false)
                    }
                    // Same follow, edit, share and calendar visibility rules as type 1.
                    if (item.isMyProduct) {
                        holder.setGone(R.id.follow, true)
                        holder.setGone(R.id.unfollow, true)
                        holder.setGone(R.id.tv_add_to_calendar, false)
                        holder.setGone(R.id.tv_edit, false)
                        holder.setGone(R.id.iv_share, false)
                    } else if (!item.isMyProduct && item.isFollowed) {
                        holder.setGone(R.id.unfollow, true)
                        holder.setGone(R.id.follow, false)
                        holder.setGone(R.id.tv_add_to_calendar, true)
                        holder.setGone(R.id.tv_edit, true)
                        holder.setGone(R.id.iv_share, true)
                    } else if (!item.isMyProduct && !item.isFollowed) {
                        holder.setGone(R.id.unfollow, false)
                        holder.setGone(R.id.follow, true)
                        holder.setGone(R.id.tv_add_to_calendar, true)
                        holder.setGone(R.id.tv_edit, true)
                        holder.setGone(R.id.iv_share, true)
                    }
                    ImageLoader.loadUserAvatar(holder.getView<ImageView>(R.id.iv_user_avatar), item.userInfo.photo)

                    val picList = ArrayList<String>()
                    for (info in item.pictureList) {
                        picList.add(info.url)
                    }
                    val image = holder.getView<MultiImageView>(R.id.follow_image)
                    image.setList(picList)
                    // Image clicks here go to DispatchingListener with the value 6 instead of the
                    // type 1 listener.
                    val imgItem: MutableList<String> = ArrayList()
                    for (info in item.pictureList) {
                        picList.add(info.url)
                        imgItem.add(info.url)
                    }
                    image.setOnItemClickListener(
                        DispatchingListener(
                            this,
                            6,
                            imgItem
                        )
                    )

                    val red = holder.getView<TextView>(R.id.red_v)
                    val blue = holder.getView<TextView>(R.id.blue_v)
                    if (TextUtil.isNotEmpty(item.userInfo.role)) {
                        red.visibility = View.VISIBLE
                        blue.visibility = View.GONE
                    } else {
                        blue.visibility = View.VISIBLE
                        red.visibility = View.GONE
                    }
                    holder.setImageResource(R.id.iv_like, if (item.isFavorite) R.mipmap.ic_chat_like else R.mipmap.ic_chat_like_line)
                    holder.setText(R.id.tv_like, "点赞" + item.likeNum)
                    // Like clicks go to MultiActionClickListener2 with 0, the ProductInfo itself,
                    // the holder and the activity, rather than through a Ref as in type 1.
                    holder.getView<LinearLayout>(R.id.ll_like).setOnClickListener(
                        MultiActionClickListener2(
                            0,
                            item,
                            holder,
                            this@TrendsMyLikesActivity
                        )
                    )
                    // Same location parsing and hiding rule as type 1.
                    locationInfo = JsonUtil.fromJson(LocationInfo::class.java, item.location)
                    if (locationInfo?.locationTitle == null) {
                        hideLocation = true
                    } else {
                        // 显示位置信息
                        holder.setText(R.id.location, locationInfo.locationTitle)
                        hideLocation = false
                    }
                }

                else -> return
            }
            // Runs for both row types; the early return in the else branch skips it.
            holder.setGone(R.id.ll_location, hideLocation)
        }
    }

    /**
     * Starts the first fetch before the title is set. overlay must be a DefaultToolbar, or the
     * cast throws ClassCastException.
     */
    override fun initView() {
        loadLikes()
        (overlay as DefaultToolbar).setTitle("我的点赞")
    }
    /**
     * Returns the same adapter field that loadLikes and FollowCallback update.
     */
    override fun getAdapter() = adapter
    /**
     * Fetches the favourite products with signed parameters and rebuilds the whole list in the
     * callback. A null response body changes nothing, and an empty or null group list sets an
     * empty list.
     */
    fun loadLikes() {
        val callback = object : NetCallback<DateGroupList>() {
            override fun onSuccess(data: DateGroupList?) {
                if (data != null) {
                    val listData = ArrayList<MultiItemEntity>()
                    val groups = data.list
                    // Example: groups [A: p1, p2] and [B: p3] become [TrendGroup(A, p1), p2,
                    // TrendGroup(B, p3)]; only the first product of each group carries the date
                    // header.
                    if (groups != null && groups.size > 0) {
                        for (filter in groups) {
                            var isFirst = true
                            for (member in filter.data) {
                                // Null prices are reset before binding because convert compares
                                // the price strings against "0.00".
                                if (member.minPrice == null) {
                                    member.resetMinPrice()
                                }
                                if (member.maxPrice == null) {
                                    member.resetMaxPrice()
                                }
                                if (isFirst) {
                                    // The first member is wrapped with its group's dateGroup and
                                    // given the type 1 item type; continue stops it from also
                                    // being added as a plain row.
                                    val trendGroup = TrendGroup(filter.dateGroup, member)
                                    trendGroup.resetItemType()
                                    listData.add(trendGroup)
                                    isFirst = false
                                    continue
                                }
                                // Later members of the group are added directly after their item
                                // type is reset to the plain-row type.
                                member.resetItemType()
                                listData.add(member)
                            }
                        }
                    }
                    // setData replaces the list model's contents, and the redraw then shows the
                    // new rows.
                    listModel.setData(listData)
                    adapter.notifyDataSetChanged()
                }
            }

            // Errors are ignored, so a failed fetch leaves the list as it was.
            override fun onError(code: String?, message: String?, body: NetResponseBody<*>?) {
            }
        }
        val params = RequestParams().buildSignedParams()
        val call = ApiClient.client.listFavoriteProducts(params)
        call.enqueue(callback)
    }

    /**
     * Every page load re-fetches the full favourites list and replaces the current rows.
     */
    override fun onPageLoaded() {
        loadLikes()
    }

    /**
     * Sends a signed follow request built from userUid and followStatus with the strings "uid" and
     * "status". FollowCallback receives the same status and uid to decide which rows to update.
     */
    fun followUser(userUid: String, followStatus: String?) {
        val callback = FollowCallback(followStatus, this, userUid)
        val params = Enums.buildParams(userUid, "uid", followStatus, "status")
        val call = ApiClient.client.followFriend(params.buildSignedParams())
        call.enqueue(callback)
    }


    /**
     * Sends a signed favoriteProduct request built from likeStatus and id with the strings
     * "status" and "id". The response goes to a MyLikesDeleteCallback holding this activity.
     */
    fun updateLikeStatus(id: String, likeStatus: String?) {
        val callback = MyLikesDeleteCallback(this@TrendsMyLikesActivity)
        val params = Enums.buildParams(likeStatus, "status", id, "id")
        val call = ApiClient.client.favoriteProduct(params.buildSignedParams())
        call.enqueue(callback)
    }

}
