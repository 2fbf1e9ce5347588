/*
 * Shows a horizontally paged, full-screen preview of images passed in as JSON, and reports each
 * unread item to the server as read. onCreate parses the "data" extra into mediaList and the
 * parallel imagePaths list, snaps the RecyclerView to one page at a time and scrolls to the
 * 1-based "position" extra. Whenever scrolling settles on a new single page, the title is updated
 * and markResourceRead updates the bean locally and sends a request in the background. On back,
 * the current mediaList is serialized and returned as the result; the companion helper and the
 * load callbacks save a downloaded bitmap as a PNG.
 */
package com.milaren.asp.ui.index

import app.crop.SaveSuccessDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseViewBindingActivity
import app.listeners2.UiEventHandler as ListClickHandler
import ui.listeners.ItemClickListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.gson.reflect.TypeToken
import com.milaren.asp.R
import com.milaren.asp.bean.UserResourceHistory
import com.milaren.asp.databinding.ActivityAlbumPreviewV2Binding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import app.featureusage.AesDecryptor
import app.dialog.ClickDispatcher
import app.dialog.LoadingGifDialog
import app.geo.CanvasHelper
import app.image.ImageLoader
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.listeners.ClickDispatcher3 as ClickAction
import app.ui.listeners.ItemLongClickListener
import com.google.gson.JsonElement
import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import navigation.ActivityNavigator
import logging.Logger2
import com.chad.library.adapter.base.BaseQuickAdapter
import app.agent.handlers.EventRouter
import storage.DataColumnHelper
import app.screen.ToastUtil

class Preview5Activity : BaseViewBindingActivity<ActivityAlbumPreviewV2Binding>() {

    var gifDialog: LoadingGifDialog? = null
    /**
     * Zero-based index of the page on screen, compared with the visible position after each scroll
     * to detect a page change.
     */
    var currentIndex = 0

    //数据源
    private var imagePaths = ArrayList<String>()

    /**
     * Replaced in onCreate by the "imageId" extra, so it is null when that extra is absent.
     */
    var imageIds: java.util.ArrayList<String>? = java.util.ArrayList()
    val adapter =
        PreviewAdapter()
    /**
     * Parallel to imagePaths by index (imagePaths[i] is mediaList[i].value), which is why
     * currentIndex is used to index both.
     */
    private var mediaList: ArrayList<UserResourceHistory>? = arrayListOf()

    /**
     * Runs during construction, before onCreate; onCreate sets the child-click listener again with
     * EventRouter, which replaces this one.
     */
    init {
        adapter.setOnItemClickListener(ItemClickListener(4, this))
        adapter.setOnItemChildClickListener(CanvasHelper())
    }


    override fun applyPortraitLock() {
        pageConfig.builder.statusBarVisible = false
        pageConfig.builder.toolbarVisible = false
        pageConfig.builder.dividerVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drives helper.setGone in PreviewAdapter.convert, so the select icon is hidden on every
        // page.
        if (intent.getBooleanExtra("search_hide", false)){
            adapter.hideSelect = true
        }
        // Without a "data" extra both lists stay empty and the pager shows no pages.
        intent.getStringExtra("data")?.let {
            mediaList = JsonUtil.fromJson(
                it,
                object : TypeToken<java.util.ArrayList<UserResourceHistory>>() {}.type
            )
            imagePaths.clear()
            mediaList?.forEach { mediaBean ->
                imagePaths.add(mediaBean.value)
            }
        }
        // Must run after imagePaths is filled, because init builds the title from imagePaths.size.
        init()
        binding.llCheck.visibility = View.GONE
        binding.rcAlbumList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Snapping makes each fling settle on exactly one item, which the idle check below relies
        // on.
        PagerSnapHelper().attachToRecyclerView(binding.rcAlbumList)
        binding.rcAlbumList.adapter = adapter
        adapter.setNewInstance(imagePaths)
        imageIds = intent.getStringArrayListExtra("imageId")
        binding.rcAlbumList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // SCROLL_STATE_IDLE停止RecyclerView滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    val lastPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    // While two items are still partly visible nothing changes; e.g. settling on
                    // the third of five pages gives position 2, the title "3 / 5", and
                    // mediaList[2] is marked.
                    if (firstPosition == lastPosition) {
                        if (currentIndex != lastPosition) {
                            currentIndex = lastPosition
                            binding.albumTitle.text = "${currentIndex + 1} / ${imagePaths.size}"

                            // Assumes mediaList is at least as long as imagePaths, since
                            // currentIndex comes from the adapter's positions.
                            if (!mediaList.isNullOrEmpty()) {
                                markResourceRead(mediaList?.get(currentIndex))
                            }

                        }
                    }
                }
            }
        })
        adapter.setOnItemLongClickListener(ListClickHandler(6, this))
        adapter.setOnItemChildClickListener(EventRouter(4, this))
        // The extra is 1-based and defaults to 1, so position 4 gives index 3 and a missing extra
        // gives 0.
        currentIndex = intent.getIntExtra("position", 1) - 1
        binding.rcAlbumList.scrollToPosition(currentIndex)
        // getOrNull means an out-of-range position marks nothing instead of throwing.
        markResourceRead(mediaList?.getOrNull(currentIndex))
        // The beauty entry is shown only when the "from_resource" extra is true.
        binding.llPictureBeauty.visibility =
            if (intent.getBooleanExtra("from_resource", false)) View.VISIBLE else View.GONE

        binding.llPictureBeauty.setOnClickListener(ClickDispatcher(26, this))
    }

    /**
     * Acts only on beans whose readFlag is 0; markRead is applied locally before the request and
     * independently of its outcome, and the empty onError means failures are only logged.
     */
    private fun markResourceRead(mediaBean: UserResourceHistory?){
        if (mediaBean!=null&&mediaBean.readFlag==0){
            mediaBean.markRead()
            val onError: suspend (Throwable) -> Unit = {}
            lifecycleScope.launch(Dispatchers.IO) {
                launchReadFlagRequest(mediaBean, onError)
            }
        }
    }

    /**
     * Sends id and readFlag "1" as signed params, bridges the callback-style
     * updateResourcesReadFlag into a suspension, then decrypts response.data and parses it as
     * NetResponseBody. Success needs both status and code "200"; a null parse, code 406 or any
     * other reply goes to onError on the main thread, as does any exception thrown inside
     * runCatching after it is logged.
     */
    private suspend fun launchReadFlagRequest(
        mediaBean: UserResourceHistory?,
        onError: suspend (Throwable) -> Unit
    ) {
        runCatching {
            val requestParams = RequestParams()
            // RequestParams.put takes the value first and the key second.
            requestParams.put(mediaBean?.id, "id")
            requestParams.put("1","readFlag")
            val  paramsMap = requestParams.buildSignedParams()
            suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { ApiClient.client.updateResourcesReadFlag(paramsMap, it) }
        }.onSuccess { response ->
            val decryptBody = AesDecryptor.decrypt(response.data)
            val parsedResponse: NetResponseBody<JsonElement>? =
                JsonUtil.fromJson<NetResponseBody<JsonElement>>(
                    decryptBody,
                    object : TypeToken<NetResponseBody<JsonElement>>() {}.type
                )
            // onError is invoked on the main thread so callers may touch views.
            withContext(Dispatchers.Main) {
                when {
                    parsedResponse == null -> onError(Throwable("响应解析失败"))
                    parsedResponse.getStatus() == "200" && parsedResponse.getCode() == "200" -> {
                        // the read flag needs no follow-up on success
                        parsedResponse.getBody()
                    }
                    parsedResponse.getCode() == "406" -> onError(
                        CustomException(parsedResponse.getMessage(), parsedResponse.getCode(), null)
                    )
                    else -> onError(
                        CustomException(parsedResponse.getMessage(), parsedResponse.getCode(), null)
                    )
                }
            }
        }.onFailure { e ->
            Logger2.i("NetRequestKt") { NetErrorLogger.describe("launchRequest", e) }
            withContext(Dispatchers.Main) {
                onError(e)
            }
        }
    }

    /**
     * Returns mediaList under "data" so the caller receives the beans as updated by markRead while
     * previewing.
     */
    override fun onBackPressed() {
        val bundle = Bundle()
        bundle.putString("data", JsonUtil.toJson(mediaList))

        ActivityNavigator.setResult(this, bundle)
        super.onBackPressed()
    }


    /**
     * The list and finish views are registered with this listener, but no id has a branch, so
     * their clicks do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Creates the loading dialog, wires the back button, and sets the first title straight from
     * the 1-based "position" extra.
     */
    override fun init() {
        gifDialog = LoadingGifDialog(this)
        binding.albumBack.setOnClickListener(ClickAction(0, this))
        binding.rcAlbumList.setOnClickListener(this)
        binding.albumFinish.setOnClickListener(this)
        binding.albumTitle.text =
            "${intent.getIntExtra("position", 1)}/${imagePaths.size}"
    }

    /**
     * 预览图片适配器
     */
    inner class PreviewAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_album_preview_v2, null) {
        /**
         * Controls the ivSelect visibility in each bound page; the adapter's init already sets it
         * to true.
         */
        var hideSelect = false

        /**
         * Registers ivSelect so taps on it reach the adapter's child-click listener.
         */
        init {
            addChildClickViewIds(R.id.ivSelect)
            hideSelect = true
        }

        /**
         * Glide loads the path as a bitmap into ImageLoadCallback, which gets the page's image
         * view wrapped in a Ref.ObjectRef plus the holder; a long press on the image goes to
         * ItemLongClickListener with the same path.
         */
        override fun convert(helper: BaseViewHolder, item: String) {
            val path = item
            val imagePreview = helper.getView<SubsamplingScaleImageView>(R.id.imagePreview)
            helper.setGone(R.id.ivSelect, hideSelect)
            Glide.with(context).asBitmap().load(path).into(ImageLoadCallback(kotlin.jvm.internal.Ref.ObjectRef<SubsamplingScaleImageView>().apply { element = imagePreview }, helper))
            imagePreview.setOnLongClickListener(
                ItemLongClickListener(
                    this@Preview5Activity,
                    path,
                    helper
                )
            )
        }
    }

    companion object {

        const val INITIAL_INDEX = 0
        /**
         * Writes the bitmap as a PNG under a generated ".png" name; a null save result shows a
         * failure toast, otherwise the success dialog opens on the activity's fragment manager.
         */
        fun saveBitmapToAlbum(activity: Preview5Activity, bitmap: Bitmap) {
            val fileName = DataColumnHelper.createFileName(".png")
            val saveResult = DataColumnHelper.saveBitmap(Bitmap.CompressFormat.PNG, bitmap, "", fileName)
            if (saveResult == null) {
                ToastUtil.show("图片保存失败")
            } else {
                SaveSuccessDialog.Launcher.show(activity.supportFragmentManager, false)
            }
        }
    }

    /**
     * On load, hands the bitmap to saveBitmapToAlbum; on failure, dismisses the activity's loading
     * dialog, if any, and shows a download-failure toast.
     */
    class ImageDownloadCallback(private val activity: Preview5Activity): ImageLoader.LoadCallback {

        override fun onBitmapLoaded(bitmap: Bitmap) {
            Preview5Activity.saveBitmapToAlbum(activity, bitmap)
        }

        override fun onLoadFailed() {
            activity.getLoadingDialog()?.dismiss()
            ToastUtil.show("图片下载失败")
        }
    }

    /**
     * Behaves the same as ImageDownloadCallback for both outcomes.
     */
    class ImageDownloadListener(private val activity: Preview5Activity):
        ImageLoader.LoadCallback {
        override fun onBitmapLoaded(bitmap: Bitmap) {
            Preview5Activity.saveBitmapToAlbum(activity, bitmap)
        }

        override fun onLoadFailed() {
            activity.getLoadingDialog()?.dismiss()
            ToastUtil.show("图片下载失败")
        }
    }

    /**
     * Invoking it replays a long press on the view, so whatever long-click listener the view holds
     * runs again.
     */
    class LongClickTask(private val view: View): () -> Unit {
        override fun invoke() {
            view.performLongClick()
        }
    }

    /**
     * Same as LongClickTask, declared with a parenthesized function type.
     */
    class LongClickAction(private val view: View): (() -> Unit) {
        override fun invoke() {
            view.performLongClick()
        }
    }
}
