/*
 * Lets the user load a photo, cut the subject out of its background, place it in a body view, and
 * request a generated scene from either a chosen template or a reference image and prompt. The
 * image comes from the intent, either as a file path or as the marker "cacheBitmap" that selects
 * App.cacheBitmap. It then passes through loadImageFromPath or processBitmap to the cutout
 * processor, whose result callback reaches showCutoutResult, which sets up the body view. The
 * flags isReady and progressDismissed are shared by the cutout path and setLoadingState, and the
 * loading dialog closes only once both are true. Favourite toggles run a signed request on the IO
 * dispatcher and apply their result to categories and the grid on the main thread.
 */
package com.milaren.asp.ui.photo.scenefusion

import com.milaren.asp.bean.EncodeResponseBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.fenvirex.rjopencvlibrary.RJOpenCV
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.Subjects
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.bean.UsePermissions
import com.milaren.asp.databinding.ActivitySceneGraphBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetErrorLogger
import com.milaren.asp.net.NetResponseBody
import com.milaren.asp.net.RequestParams
import com.milaren.asp.ui.album.SelectPhotoNewActivity
import com.milaren.asp.ui.photo.view.BodyView
import com.milaren.asp.utils.qiniu.RemoveBgManagerV2
import navigation.ActivityNavigator
import app.featureusage.AesDecryptor
import app.featureusage.BitmapUtil
import app.featureusage.DebouncedClickListener
import app.featureusage.PointsChecker
import app.image.ImageLoader
import app.imageload.ViewHelpersKt
import app.photo.adjust.ClickHandler
import app.photo.adjust.JewelryFilterType
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.ClickDispatcher3
import app.ui.listeners.ItemClickHandler
import app.ui.listeners.MultiActionClickListener
import click.ClickAction
import app.agent.handlers.ViewCallback
import app.decoration.DividerConfig
import app.decoration.DividerDecoration
import app.decoration.DividerStyle
import app.screen.BundleHolder
import app.screen.ResourceUtils
import app.screen.ToastUtil
import app.toolbar.DefaultToolbar
import ui.base.BaseActivity
import ui.base.BaseViewBindingActivity
import imageconvert.ImageConverter
import statusbar.BarUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.JsonElement
import media.BitmapLoader
import org.opencv.core.Mat
import json.JsonUtil
import scenegraph.CheckPointsAction
import scenegraph.AddFavoriteErrorContinuation
import scenegraph.SameAccountPredicate
import kotlin.jvm.internal.Ref
import scenegraph.GenerateFusionAction
import scenegraph.ZoomMatrixListener
import logging.Logger2

class SceneGraphActivity : BaseViewBindingActivity<ActivitySceneGraphBinding>() {

    /**
     * Template grid. isUseEmpty lets the empty view appear once the list is empty, and star taps
     * arrive through the child-click listener because ItemAdapter registers ivStar as a
     * child-click view.
     */
    val itemAdapter = ItemAdapter().apply {
        isUseEmpty = true
        setOnItemClickListener(ViewCallback(4, this))
        setOnItemChildClickListener(ClickAction(3, this@SceneGraphActivity))
    }
    var pendingCount = INIT_VALUE
    /**
     * Second gate for the loading dialog: setLoadingState dismisses it only when this and isReady
     * are both true. init resets it to false before the resource request.
     */
    var progressDismissed = false
    @JvmField
    var refImagePath = ""
    /**
     * Holds the last file-based source image. The intent marker "cacheBitmap" never lands here,
     * and CutoutAdjustLog reads it for its message.
     */
    var originalPath = ""
    private val isEditable = true
    /**
     * Nullable so that onDestroy can drop it. Every later use goes through ?., so calls after
     * destruction do nothing.
     */
    private var cutoutProcessor: RemoveBgManagerV2? = RemoveBgManagerV2()
    var productType: JewelryFilterType = JewelryFilterType.jewelry
    /**
     * False while a cutout is running. processBitmap clears it, and setLoadingState sets it again.
     */
    var isReady = true
    /**
     * addOp4MyFavoriteRequest treats index 0 as the list that gains or loses favourited items, so
     * this list must be non-empty before a favourite succeeds.
     */
    val categories = java.util.ArrayList<Subjects>()
    val categoryAdapter = CategoryAdapter().apply {
        setOnItemClickListener(ItemClickHandler(this@SceneGraphActivity, 4, this))
    }

    /**
     * Clears the static copy of the original bitmap so App does not keep it after the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        App.cacheSceneGraphOriginalBitmap = null
        cutoutProcessor = null
    }

    override fun init() {
        //Toolbar
        val path = intent.getStringExtra("path")
        if (path != null && path != "cacheBitmap") {
            //有传入path
            this@SceneGraphActivity.originalPath = path
        }

        val toolbar = overlay as DefaultToolbar
        // Inflated against the toolbar's right container so it gets that container's layout
        // params, but not attached; addRightView attaches it.
        val addRightView = LayoutInflater.from(this@SceneGraphActivity).inflate(R.layout.sww_item_photo_fusion, (overlay as DefaultToolbar).getRightContainer(), false)
        addRightView.setOnClickListener(ClickDispatcher2(24, this@SceneGraphActivity))
        toolbar.addRightView(addRightView)


        binding.ivUpdatePic.setOnClickListener(app.clicks.ClickDispatcher(22, this))
        binding.bodyView.showReplace = true
        binding.bodyView.clickReplace = {
            pickImage()
        }

        binding.rcList.adapter = this@SceneGraphActivity.itemAdapter
        // Four columns. The footer returns span 4 so it fills a whole row, while every other
        // position takes one cell. For example, eight items fill two rows and a footer adds a
        // full-width third.
        binding.rcList.layoutManager = GridLayoutManager(this@SceneGraphActivity, 4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (itemAdapter.getItemViewType(position) == BaseQuickAdapter.FOOTER_VIEW) {
                        4
                    } else {
                        1
                    }
                }
            }
        }

        // The dialog opens before the request, and progressDismissed is reset, so a cutout that
        // finishes first cannot close it: its setLoadingState call passes the current false value.
        this@SceneGraphActivity.loadingDialog.show()
        this@SceneGraphActivity.progressDismissed = false
        val callback = SceneGraphRequestCallback(this@SceneGraphActivity)
        ApiClient.client.fetchBasicResource(RequestParams().apply {
            put("fusion_bg_v2", "code")
        }.buildSignedParams()).enqueue(callback)

        // Styles are rebuilt on each call from the activity's resources. The bottom spacer is
        // transparent and app_15 high.
        binding.rcList.addItemDecoration(object : DividerDecoration() {
            override fun getItemStyle(position: Int): DividerConfig {
                val context = requireActivity()
                val bottomStyle = DividerStyle(true, ContextCompat.getColor(context, com.easy.core.R.color.transparent), context.resources.getDimension(R.dimen.app_15))
                // Only the bottom edge of each item gets a spacer
                val hiddenStyle = DividerStyle(false, -10066330, 0f)
                return DividerConfig(
                    left = hiddenStyle,
                    right = hiddenStyle,
                    top = hiddenStyle,
                    bottom = bottomStyle
                )
            }
        })

        // Checks run in order: a body must be placed, then category 1 needs prompt text or a
        // reference image, while any other category needs a selected template. Only then does the
        // points check start.
        binding.tvOk.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(p0: View) {
                // selectedPos -1 means nothing is selected, which gives null here, and outside
                // category 1 that stops with a toast.
                val selectedItem = if (this@SceneGraphActivity.itemAdapter.selectedPos > -1) itemAdapter.getItem(this@SceneGraphActivity.itemAdapter.selectedPos) else null

                if (this@SceneGraphActivity.binding.bodyView.hasBody()) {
                    if (categoryAdapter.selectedPos == 1) {
                        if (binding.edtRefPrompt.text.isNullOrEmpty() && refImagePath.isNullOrEmpty()) {
                            ToastUtil.show("请选择参考图或添加描述词")
                            return
                        }
                    } else {
                        if (selectedItem == null) {
                            ToastUtil.show("请选择模板")
                            return
                        }
                    }

                    // Deferred action handed to CheckPointsAction. It runs a second free-times
                    // check with a fresh UsePermissions, and its PointsChecker wraps
                    // GenerateFusionAction with the selected template, which may be null in
                    // category 1.
                    val remote: () -> Unit = {
                        val code = App.authCode
                        val generateAction = GenerateFusionAction(this@SceneGraphActivity, selectedItem)
                        val permissions = UsePermissions()
                        permissions.addPermission(code, "1.0", "")
                        permissions.checkFreeTimes(PointsChecker(permissions, generateAction as (Boolean) -> Unit) as () -> Unit)
                    }

                    val usePermissions = UsePermissions()
                    usePermissions.addPermission(App.authCode, "1.0", "")
                    usePermissions.checkFreeTimes(CheckPointsAction(usePermissions, this@SceneGraphActivity, remote) as () -> Unit)
                } else {
                    ToastUtil.show("请先上传图片")
                    return
                }
            }
        })

        binding.ivInfo.setOnClickListener(ClickHandler(14, this@SceneGraphActivity))
        binding.llSetting.setOnClickListener(ClickDispatcher3(20, this@SceneGraphActivity))
        binding.tvCutoutAdjust.setOnClickListener(ClickDispatcher(20, this@SceneGraphActivity))
        // Path is read again through BundleHolder. The marker loads the cached bitmap, and any
        // other non-empty value loads originalPath, which was set from the intent above.
        val pathS = BundleHolder.BundleExtras.getStringArg(this@SceneGraphActivity, "path")
        if (!pathS.isNullOrEmpty()) {
            if (pathS == "cacheBitmap") {
                this.loadingDialog.show()
                this.isReady = false
                // The !! throws if App.cacheBitmap is null when the marker was passed.
                val bitmap = App.cacheBitmap!!
                // A mutable ARGB_8888 copy is stored as the original before processBitmap hands
                // the bitmap on for cutout.
                App.cacheSceneGraphOriginalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
                processBitmap(bitmap)
            } else {
                loadImageFromPath(originalPath)
            }
        }
        binding.tvDelete.setOnClickListener(MultiActionClickListener(19, this@SceneGraphActivity))

        binding.ivTip.setOnClickListener(app.clicks.ClickDispatcher(22, this@SceneGraphActivity))
        BarUtils.setLightStatusBar(this@SceneGraphActivity)

        // Label text is "x", then the price for App.authCode, then " )".
        binding.tvPrice.text = "x" + UsePermissions().queryPrice(App.authCode) + " )"
    }

    companion object {
        const val INIT_VALUE = 0

        /**
         * Converts the bitmap to a Mat and passes two clones to RJOpenCV.cropPngRemoveBg, which
         * fills mask. A non-empty result means a subject was found, and it goes with the mask
         * bitmap to the body view. Either way the method ends with setLoadingState(true, current
         * progressDismissed), so isReady becomes true and the dialog closes only if the other flag
         * is already set.
         */
        private fun showCutoutResult(activity: SceneGraphActivity, bitmap: Bitmap) {
            val m = ImageConverter.bitmapToMat(2, bitmap)
            val source = m.clone()
            val mask = m.clone()
            val s = RJOpenCV.cropPngRemoveBg(source, mask, Mat())
            if(s.isNotEmpty()){
                activity.binding.im1.paintListener = ZoomMatrixListener(activity, bitmap)
                val maskBitmap = ImageConverter.matToBitmap(mask)
                // The background view is sized to the cutout bitmap so the body view's coordinates
                // line up with it.
                activity.binding.imBg.setImageSize(bitmap.width, bitmap.height)
                activity.binding.im1.setBitmap(bitmap, false)
                activity.binding.bodyView?.operateType = BodyView.OperateType.EDIT
                activity.binding.bodyView?.showFrame = true
                activity.binding.bodyView?.setImageView(maskBitmap, s)
                activity.binding.bodyView?.invalidate()
                // Once the subject is shown, the raw image and upload button are hidden and the
                // adjust entry is offered.
                activity.binding.im1.visibility = View.GONE
                activity.binding.ivUpdatePic.visibility = View.GONE
                activity.binding.tvCutoutAdjust.visibility = View.VISIBLE
            }else{
                ToastUtil.show("未识别到主体")
            }
            activity.setLoadingState(true, activity.progressDismissed)
        }
    }

    /**
     * Both callbacks are set before removeBackground starts. showLoading is turned off because the
     * activity's own loading dialog is already open.
     */
    private fun processBitmap(bitmap: Bitmap) {
        this.isReady = false
        val mat = ImageConverter.bitmapToMat(2, bitmap)
        cutoutProcessor?.showLoading = false
        cutoutProcessor?.resultCallback = { resultMat: Mat ->
            showCutoutResult(this@SceneGraphActivity, ImageConverter.matToBitmap(resultMat))
        }
        // A null error message shows no toast, but the activity is still marked ready so the
        // dialog can close.
        cutoutProcessor?.errorCallback = {
            it?.let { ToastUtil.show(it) }
            this@SceneGraphActivity.setLoadingState(true, this@SceneGraphActivity.progressDismissed)
        }
        cutoutProcessor?.removeBackground(mat, productType)
    }

    /**
     * Renders at the body view's real image size (mImageRealWidth by mImageRealHeight), not its
     * on-screen size, so the output matches the source resolution.
     */
    fun captureBodyBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(binding.bodyView.mImageRealWidth, binding.bodyView.mImageRealHeight, Bitmap.Config.ARGB_8888)
        binding.bodyView.drawTo(Canvas(bitmap))
        return bitmap
    }

    /**
     * Opens the photo picker with camera allowed. A null or empty returned path, as when nothing
     * is chosen, is ignored by loadImageFromPath.
     */
    private fun pickImage() {
        val activity = requireActivity() as BaseActivity
        val onPicked: (ActivityResult) -> Unit = {
            val resultPath = it.data?.getStringExtra("path")
            cutoutProcessor?.let { processor ->
                processor.matCache.clear()
                processor.urlCache.clear()
                processor.resultUrl = ""
            }
            loadImageFromPath(resultPath)
        }
        val bundle = Bundle()
        bundle.putString("selectType", "1")
        bundle.putString("JumpType", "1")
        bundle.putBoolean("isShowCamera", true)
        ActivityNavigator.startActivity(activity, SelectPhotoNewActivity::class.java, bundle, onPicked)
    }

    private fun loadImageFromPath(path: String?) {
        // Returns before touching any state, so the dialog and isReady stay as they were.
        if (path == null || path.isEmpty()) return
        this.originalPath = path

        // The stored original is cleared first so that a failed decode below does not leave the
        // previous image's copy behind.
        App.cacheSceneGraphOriginalBitmap = null
        this.loadingDialog.show()
        this.isReady = false

        // Decoded upright, and a mutable copy is kept as the original before the cutout runs on
        // this bitmap.
        val bitmap = BitmapLoader.loadBitmapUpright(path)
        App.cacheSceneGraphOriginalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        processBitmap(bitmap)
    }

    override fun onResume() {
        super.onResume()
    }

    /** Adds the item at [position] to the favourites, or removes it when it is one already. */
    fun toggleFavorite(position: Int) {
        val item = itemAdapter.getItem(position)
        // A zero isFavorite means not yet a favourite, so "add" is sent; any other value "del".
        val action = if (item.isFavorite == 0) "add" else "del"
        // The network work runs on IO, and addOp4MyFavoriteRequest switches to Main for every UI
        // and list change.
        lifecycleScope.launch(Dispatchers.IO) {
            // The same action string is passed as both op and action, and item.id as both indexId
            // and itemId.
            @Suppress("UNCHECKED_CAST")
            addOp4MyFavoriteRequest(AddFavoriteErrorContinuation(null) as suspend (Throwable) -> Unit, action, item.id, action, item, this@SceneGraphActivity, item.id)
        }
    }

    /**
     * Builds signed params and suspends on operateMyFavorite inside runCatching. The encrypted
     * body is decrypted with AesDecryptor and parsed into NetResponseBody. On Main, a null parse
     * or any status/code other than "200"/"200" goes to onError, while success updates the
     * favourites list, every matching item and the grid. Network or parameter failures are logged
     * and passed to onError. The method always returns Unit.
     */
    private suspend fun addOp4MyFavoriteRequest(onError: suspend (Throwable) -> Unit, op: String, indexId: String, action: String, item: SubjectsItem, activity: SceneGraphActivity, itemId: String): Any {
        runCatching {
            val params = RequestParams().apply {
                put(op, "op")
                put(indexId, "indexId")
                put("fusion_bg_v2", "indexCode")
            }.buildSignedParams()
            // PhotoApi declares the suspending form in Java (explicit Continuation parameter).
            suspendCoroutineUninterceptedOrReturn<EncodeResponseBody> { cont ->
                ApiClient.client.operateMyFavorite(params, cont)
            }
        }.onSuccess { encodeResponseBody ->
            val dio: NetResponseBody<JsonElement>? = JsonUtil.fromJson(AesDecryptor.decrypt(encodeResponseBody.data), object : TypeToken<NetResponseBody<JsonElement>>() {}.type)
            withContext<Unit>(Dispatchers.Main) {
                when {
                    dio == null -> onError(Throwable("响应解析失败"))
                    "200" == dio.status && "200" == dio.code -> {
                        val responseData = dio.body as JsonElement?
                        if (action == "add") {
                            item.isFavorite = 1
                            // "add" appends to category 0, and "del" removes from it whatever
                            // SameAccountPredicate matches for this item.
                            activity.categories[0].items.add(item)
                        } else {
                            item.isFavorite = 0
                            @Suppress("UNCHECKED_CAST")
                            activity.categories[0].items.removeAll(SameAccountPredicate(Ref.ObjectRef<SubjectsItem>().apply { element = item }) as (SubjectsItem) -> Boolean)
                        }
                        // Every category is scanned so copies of the same id elsewhere show the
                        // new state. For example, an item with id "7" in categories 0 and 2 gets
                        // isFavorite 1 in both.
                        activity.categories.forEach { cate ->
                            cate.items.forEach {
                                if (it.id == itemId) it.isFavorite = if (action == "add") 1 else 0
                            }
                        }
                        activity.itemAdapter.notifyDataSetChanged()
                        // After the refresh, an empty grid switches to the layout_scene_graph_1c2
                        // empty view.
                        if (activity.itemAdapter.itemCount <= 0) activity.itemAdapter.setEmptyView(R.layout.layout_scene_graph_1c2)
                    }
                    "406" == dio.code -> onError(CustomException(dio.message, dio.code, null))
                    else -> onError(CustomException(dio.message, dio.code, null))
                }
            }
        }.onFailure {
            // The message is built only if Logger2 logs it. The error is then delivered on Main
            // like the other failures.
            Logger2.logLazy("NetRequestKt") { NetErrorLogger.describe("launchRequest", it) }
            withContext(Dispatchers.Main) {
                onError(it)
            }
        }
        return Unit
    }

    /**
     * Lazy log message. The result's transparency check converts the bitmap to a Mat only when
     * invoke is called.
     */
    class CutoutAdjustLog(private val activity: SceneGraphActivity, private val originalBitmap: Bitmap?, private val resultBitmap: Bitmap) : () -> String {
        override fun invoke(): String {
            return "sceneGraph open cutout adjust originalPath=${activity.originalPath} originalNull=${originalBitmap == null} resultTransparent=${BitmapUtil.isTransparent(ImageConverter.bitmapToMat(2, resultBitmap))}"
        }
    }

    /**
     * Callback form of showCutoutResult, bound to the given activity.
     */
    inner class OnBitmapReady(private val activity: SceneGraphActivity) : (Bitmap) -> Unit {
        override fun invoke(it: Bitmap) {
            showCutoutResult(activity, it)
        }
    }

    /**
     * Stores both flags and dismisses only when both are true. For example, (true, false) stores
     * the values but keeps the dialog open.
     */
    fun setLoadingState(isReady: Boolean, progressDismissed: Boolean) {
        this.isReady = isReady
        this.progressDismissed = progressDismissed
        if (progressDismissed && isReady) loadingDialog.dismiss()
    }

    /**
     * Acts only on RESULT_OK with a non-null path. It shows a rounded preview, reveals delete,
     * hides the tips and stores the path that tvOk's category 1 check accepts.
     */
    class OnPicPicked(private val activity: SceneGraphActivity) : (ActivityResult) -> Unit {
        override fun invoke(it: ActivityResult) {
            if (it.resultCode == Activity.RESULT_OK) {
                val resultPath: String? = it.data?.getStringExtra("path")
                if (resultPath != null) {
                    ImageLoader.loadRounded(
                        /* url = */ resultPath,
                        /* imageView = */ activity.binding.ivPic,
                        /* radius = */ ResourceUtils.getAppDimension(R.dimen.app_20).toInt()
                    )
                    activity.binding.tvDelete.visibility = View.VISIBLE
                    activity.binding.ivTip.visibility = View.GONE
                    activity.binding.tvTip.visibility = View.GONE
                    activity.binding.tvTipMore.visibility = View.GONE
                    activity.refImagePath = resultPath
                }
            }
        }
    }

    /**
     * Category tabs. Position 1 shows a divider, the last position hides viewLine, and the
     * selectedPos entry gets the primary text colour. With the default -1 no entry is highlighted.
     */
    class CategoryAdapter : BaseQuickAdapter<Subjects, BaseViewHolder>(R.layout.category_item) {
        var selectedPos = -1

        override fun convert(helper: BaseViewHolder, item: Subjects) {
            helper.setText(R.id.tvName, item.name)
            if (helper.layoutPosition == 1) {
                helper.setVisible(R.id.viewDivider, true)
            } else {
                helper.setVisible(R.id.viewDivider, false)
            }
            if (helper.layoutPosition == itemCount - 1) {
                helper.setGone(R.id.viewLine, true) // 最后隐藏分隔线
            } else {
                helper.setGone(R.id.viewLine, false)
            }

            helper.setTextColor(
                R.id.tvName, ResourceUtils.getAppColor(if (helper.layoutPosition == selectedPos) R.color.app_text_primary else R.color.app_text_secondary)
            )
        }
    }

    /**
     * Template cells. Only the selectedPos cell hides nothing, meaning its shadow shows; with -1
     * every shadow is gone. The star reflects isFavorite == 1.
     */
    class ItemAdapter : BaseQuickAdapter<SubjectsItem, BaseViewHolder>(R.layout.sence_graph_item_child) {
        var selectedPos = -1

        init {
            addChildClickViewIds(R.id.ivStar)
        }

        override fun convert(helper: BaseViewHolder, item: SubjectsItem) {
            ImageLoader.loadRounded(item.coverUrl, helper.getView<ImageView>(R.id.ivImage), ResourceUtils.getAppDimension(R.dimen.app_8).toInt())
            helper.setText(R.id.tvText, item.name)
            helper.setGone(R.id.viewShadow, selectedPos != helper.layoutPosition)
            helper.setImageResource(R.id.ivStar, if (item.isFavorite == 1) R.drawable.widget_favorite else R.drawable.widget_unfavorite)
        }
    }

    /**
     * Delegates to receiveCutoutAdjust with the type and path from OnPathPicked.
     */
    private suspend fun cutoutAdjust(type: String?, activity: SceneGraphActivity, path: String) {
        receiveCutoutAdjust(type, activity, path)
    }

    /** Shows [bitmap] as the subject to place, cut out of its background. */
    fun showCutoutResult(bitmap: Bitmap) = showCutoutResult(this, bitmap)

    /**
     * Acts only on RESULT_OK with a non-blank path, while type may be null. The coroutine runs in
     * the activity's lifecycleScope, so it is cancelled when the activity is destroyed.
     */
    class OnPathPicked(private val activity: SceneGraphActivity) : (ActivityResult) -> Unit {
        override fun invoke(it: ActivityResult) {
            if (it.resultCode == Activity.RESULT_OK) {
                val path = it.data?.getStringExtra("path")
                val type = it.data?.getStringExtra("type")
                if (path.isNullOrBlank()) return
                activity.lifecycleScope.launch {
                    activity.cutoutAdjust(type, activity, path)
                }
            }
        }
    }
}
