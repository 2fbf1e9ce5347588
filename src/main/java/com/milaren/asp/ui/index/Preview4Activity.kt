/*
 * Shows a horizontally paged list of images and videos received as JSON and lets the user download
 * or delete, share, or open an adjust screen for the item on screen. init() parses the "data"
 * extra into the adapter, attaches a snap helper and a scroll listener that keep currentIndex on
 * the visible page, and wires buttons that all act on adapter.data[currentIndex]. Deletion goes
 * through a MediaDeleter whose onDeleted callback removes the item and clamps currentIndex.
 * Bitmaps that leave the page go through processBitmap first, and finish() returns the possibly
 * shortened list as JSON.
 */
package com.milaren.asp.ui.index

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.authority.FindAuthorityRepository
import ui.base.BaseActivity
import ui.base.BaseViewBindingActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.UriAdapter
import com.milaren.asp.databinding.ActivityAlbumPreviewV3Binding
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult as StartIntentSenderContract
import app.crop.SaveSuccessDialog
import app.featureusage.BitmapUtil
import app.featureusage.getCategory
import app.featureusage.getProductCode
import app.image.ImageLoader
import app.imageload.ViewHelpersKt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import media.AppState
import media.DeleteCallbackB
import media.MediaDeleter
import model.AdjustParams
import model.VideoItem
import navigation.ActivityNavigator
import storage.DataColumnHelper
import app.screen.ToastUtil
import app.format2.ActivityUtil

/**
 * 图片预览页
 */
class Preview4Activity : BaseViewBindingActivity<ActivityAlbumPreviewV3Binding>() {


    /** 预览的图片列表 */
    private var pictures: List<VideoItem> = ArrayList()

    /** 当前显示图片的位置索引 */
    var currentIndex: Int = 0

    /** RecyclerView适配器 */
    val adapter = PreviewAdapter()
    /**
     * Read from the "isScenario" extra at most once, on first use, defaulting to false;
     * isScenario() is the only reader.
     */
    private val scenarioFlag = lazy { intent.getBooleanExtra("isScenario", false) }

    /**
     * Assigned near the end of init(); the delete click handler relies on it being set by then.
     */
    lateinit var previewController: MediaDeleter


    companion object {
        const val DEFAULT_INDEX = 0
        // 场景模式下，开启对应权限时对图片做额外处理
        fun processBitmap(bitmap: Bitmap, isScenario: Boolean): Bitmap {
            // A bitmap is transformed only when scenario mode is on and the feature override is
            // active; in every other case the same instance is returned unchanged.
            return if (isScenario) {
                if (FindAuthorityRepository.isFeatureOverridden()) {
                    BitmapUtil.transform(bitmap)
                } else {
                    bitmap
                }
            } else {
                bitmap
            }
        }
    }

    /**
     * Hides the status bar and toolbar but keeps the divider.
     */
    override fun applyPortraitLock() {
        pageConfig.builder.statusBarVisible = false
        pageConfig.builder.toolbarVisible = false
        pageConfig.builder.dividerVisible = true
    }


    /**
     * The counter is 1-based, for example currentIndex 2 with 5 items shows "3 / 5".
     */
    fun updateTitle() {
        // 更新顶部计数器（当前位置+1/总数）
        binding.albumTitle.text = "${currentIndex + 1} / ${adapter.data.size}"
    }


    override fun init() {
        // The UriAdapter registration matches the one in finish(), so Uri fields survive the round
        // trip between this page and its caller.
        val result = intent.getStringExtra("data").toString()
        pictures = GsonBuilder()
            .registerTypeAdapter(Uri::class.java, UriAdapter())
            .serializeNulls()
            .create()
            .fromJson<List<VideoItem>>(result, object : TypeToken<ArrayList<VideoItem>>() {}.type)!!
        binding.llCheck.visibility = View.GONE
        binding.rcAlbumList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rcAlbumList)
        binding.rcAlbumList.adapter = adapter
        // The TypeToken names ArrayList, so Gson builds an ArrayList and this cast holds; the
        // adapter and pictures then share one list.
        adapter.data = pictures as ArrayList<VideoItem>
        val imageIds = intent.getStringArrayListExtra("imageId")
        // 设置RecyclerView的滚动监听器
        binding.rcAlbumList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // With PagerSnapHelper an idle list normally shows one page, so first equals last
            // visible; when two pages are still partly visible the index is left alone. The old
            // page is rebound so any playback there is reset.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 当滚动停止时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取第一个可见项的位置
                    val firstVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                    // 获取最后一个可见项的位置
                    val lastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
                    // 如果第一个和最后一个可见项相同，说明当前只有一张图片完全显示
                    if (firstVisiblePosition == lastVisiblePosition) {
                        // 如果当前显示的位置发生了变化
                        if (currentIndex != lastVisiblePosition) {
                            // 刷新之前显示的条目
                            adapter.notifyItemChanged(currentIndex)
                            currentIndex = lastVisiblePosition
                            // 更新顶部计数器（当前位置/总数）
                            updateTitle()
                        }
                    }
                }
            }
        })
        // Tapping any page closes the preview, which also returns the list through finish().
        adapter.setOnItemClickListener { _, _, _ ->
            finish()
        }
        adapter.setOnItemLongClickListener { _, _, _ ->
            true
        }
        // 设置图片位置
        currentIndex = intent.getIntExtra("position", 1) - 1
        // 滚动到指定位置
        binding.rcAlbumList.scrollToPosition(currentIndex)

        binding.llPictureBeauty.visibility =
            if (intent.getBooleanExtra("from_resource", false)) View.VISIBLE else View.GONE
        // Missing arguments count as false; the flag switches tvDelete between a download action
        // and a delete action.
        val showSave = arguments?.getBoolean("showSave", false) ?: false
        binding.tvDelete.apply {
            val click = if (showSave) {
                text = "下载"
                setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.share_icon4, 0, 0)
                View.OnClickListener {
                    val item = adapter.data[currentIndex]
                    // Loading and saving run on the IO dispatcher and only the result is shown on
                    // Main; a null bitmap and a null save result both end in the failure toast.
                    lifecycleScope.launch(Dispatchers.IO) {
                        val bitmap = ViewHelpersKt.loadBitmapSync(requireActivity(), item.path, null, null)
                        val uri = if (bitmap != null) {
                            val image = processBitmap(bitmap, isScenario())
                            DataColumnHelper.saveBitmap(Bitmap.CompressFormat.PNG, image, "", DataColumnHelper.createFileName(".png"))
                        } else {
                            null
                        }
                        withContext(Dispatchers.Main) {
                            if (uri == null) {
                                ToastUtil.show("图片保存失败")
                            } else {
                                SaveSuccessDialog.Launcher.show(supportFragmentManager, false)
                            }
                        }
                    }
                }
            } else View.OnClickListener {
                // Only the request is sent here; the item leaves the list when MediaDeleter calls
                // onDeleted.
                previewController.deleteUris(listOf(adapter.data[currentIndex].uri), listOf(currentIndex))
            }
            setOnClickListener(click)
        }
        binding.tvShare.setOnClickListener {
            val item = adapter.data[currentIndex]
            lifecycleScope.launch(Dispatchers.IO) {
                // 非场景模式且有可用的Uri时直接分享，否则先把图片写入临时文件
                val uri = if (!isScenario() && item.uri != null && item.uri != Uri.EMPTY) {
                    item.uri
                } else {
                    val bitmap = ViewHelpersKt.loadBitmapSync(requireActivity(), item.path, null, null)
                    val image = if (bitmap != null) processBitmap(bitmap, isScenario()) else null
                    DataColumnHelper.getUri(DataColumnHelper.saveBitmap(Bitmap.CompressFormat.PNG, image, "", "temp.png"))
                }
                withContext(Dispatchers.Main) {
                    Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_STREAM, uri)
                        type =
                            if (item.path.endsWith(".mp4")) "video/*" else "image/*"
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        setPackage("com.tencent.mm")
                        // Launch failures are caught so the page stays open, with a toast and a
                        // log entry.
                        try {
                            startActivity(
                                Intent.createChooser(
                                    this, "分享到微信"
                                )
                            )
                        } catch (e: Exception) {
                            ToastUtil.show("分享失败，请检查微信是否可用")
                            Logger2.e {
                                "分享异常: ${e.message}"
                            }
                        }
                    }
                    // After sharing, any VideoView bound at the current position is stopped and
                    // the item is rebound.
                    val itemView =
                        adapter.getViewByPosition(currentIndex, R.id.videoView) as? VideoView
                    itemView?.stopPlayback()
                    adapter.notifyItemChanged(currentIndex)
                }
            }
        }
        binding.llPictureBeauty.setOnClickListener {
            val item = adapter.data[currentIndex]
            // The bitmap is not passed in params; it goes through the static App.cacheBitmap, and
            // the path is set to the marker "cacheBitmap".
            val params = AdjustParams()
            lifecycleScope.launch(Dispatchers.IO) {
                val bitmap = ViewHelpersKt.loadBitmapSync(requireActivity(), item.path, null, null)
                val image = if (bitmap != null) processBitmap(bitmap, isScenario()) else null
                params.path = "cacheBitmap"
                App.cacheBitmap = image
                val modelCode = getProductCode()
                // Product code and category fields are copied only when non-empty, otherwise
                // AdjustParams keeps its defaults.
                if (!ActivityUtil.isEmptyValue(modelCode)) {
                    params.productCode = modelCode
                }
                val categoryInfo = getCategory()
                if (!ActivityUtil.isEmptyValue(categoryInfo)) {
                    params.setCategoryName(categoryInfo!!.categoryName)
                    params.setNumberingRule(categoryInfo.numberingRule)
                    params.setSerialNumber(categoryInfo.serialNumber)
                }
                // Navigation waits on Main until the bitmap has been loaded and cached.
                withContext(Dispatchers.Main) {
                    App.authCode = "0205"
                    params.selected = false
                    PhotoAdjustActivity.start(requireActivity(), params, -1)
                }
            }
        }

        binding.albumBack.setOnClickListener {
            finish()
        }
        // 列表和完成按钮的点击交给页面处理
        binding.rcAlbumList.setOnClickListener(this)
        binding.albumFinish.setOnClickListener(this)
        // This first title uses the raw extra without spaces, for example "3/5", while later
        // updates use updateTitle's "3 / 5" form.
        binding.albumTitle.text = "${intent.getIntExtra("position", 1)}/" + adapter.data.size


        val activity = requireActivity() as BaseActivity
        // onDeleted runs per removed position. Deleting the last of 4 items at index 3 leaves size
        // 3, so currentIndex is clamped to 2. The tab posted is 1 for a video and 0 for an image,
        // and an empty list closes the page.
        previewController = MediaDeleter(activity).apply {
            onDeleted = { position ->
                val item = adapter.getItem(position)
                adapter.removeAt(position)

                // 修正 currentIndex，防止溢出
                if (currentIndex >= adapter.data.size) {
                    currentIndex = adapter.data.size - 1
                }

                val isVideo = item.path.endsWith(".mp4")
                AppState.selectedTab.postValue(if (isVideo) 1 else 0)
                if (adapter.data.size == 0) {
                    finish()
                }
                // 更新标题
                updateTitle()
            }

            onFailed = { }
        }
        val contract = StartIntentSenderContract()
        // The launcher is registered on the activity, and its result is routed to DeleteCallbackB,
        // which reports back to this MediaDeleter.
        previewController.deleteLauncher = activity.registerForActivityResult(
            contract,
            DeleteCallbackB(previewController) as ActivityResultCallback<ActivityResult>
        )
    }

    /**
     * Reads the lazy flag through property delegation, so the intent extra is read only on the
     * first call.
     */
    fun isScenario(): Boolean {
        val flag by scenarioFlag
        return flag
    }


    /**
     * RecyclerView适配器类
     * 处理图片的显示和事件
     */
    inner class PreviewAdapter :
        BaseQuickAdapter<VideoItem, BaseViewHolder>(
            R.layout.item_album_preview_old_v3,
            null
        ) {
        /**
         * Registers the play and cover views for child-click events.
         */
        init {
            addChildClickViewIds(
                R.id.ivPlay
                , R.id.ivCover
            )

        }

        override fun convert(holder: BaseViewHolder, item: VideoItem) {
            //区分图片和视频
            val ivPreview = holder.getView<SubsamplingScaleImageView>(R.id.subsamplingImageView)
            val endsWith = item.path.endsWith(".mp4", true)
            ivPreview.recycle() // 回收资源

            holder.setGone(R.id.videoView, true)
            if (endsWith) {
                // 视频的缩略图
                holder.getView<ImageView>(R.id.ivCover).visibility = View.VISIBLE
                holder.setGone(R.id.btnPlay, true)
            } else {
                holder.setGone(R.id.ivCover, true)
            }

            var uri: Uri? = item.uri
            if (uri == null || uri == Uri.EMPTY) {
                uri = null
            }
            val imageSource: ImageSource? = if (uri != null) {
                ImageSource.uri(uri)
            } else if (item.path.startsWith("/") || item.path.startsWith("file://") || item.path.startsWith("content://")) {
                ImageSource.uri(item.path)
            } else {
                null
            }

            if (!endsWith && !isScenario() && imageSource != null) {
                // 图片某一区域高清化使用的
                ivPreview.setImage(imageSource)
                ivPreview.visibility = View.VISIBLE
                holder.setGone(R.id.btnPlay, true)
            } else {
                val mRequestBuilder = Glide.with(context)
                    .asBitmap().load(item.path)
                mRequestBuilder.into(Preview4LoadCallback(this@Preview4Activity, kotlin.jvm.internal.Ref.ObjectRef<SubsamplingScaleImageView>().apply { element = ivPreview }, holder))
            }
        }


    }


    /**
     * Wraps a view so that invoking the function replays its long click.
     */
    class LongClickAction(val itemView: View) : () -> Unit {
        override fun invoke() {
            itemView.performLongClick()
        }

    }

    /**
     * Invoking it clicks tvDelete, so it runs whichever download or delete action init() attached.
     */
    class DeleteClickAction(private val mActivity: Preview4Activity) : () -> Unit {
        override fun invoke() {
            mActivity.binding.tvDelete.performClick()
        }

    }

    /**
     * Saves a loaded bitmap the same way as the download button, after processBitmap; a failed
     * load dismisses the activity's loading dialog before the toast.
     */
    class SaveBitmapCallback(private val activity: Preview4Activity) : ImageLoader.LoadCallback {
        override fun onBitmapLoaded(bitmap: Bitmap) {
            val image = processBitmap(bitmap, activity.isScenario())
            val fileName = DataColumnHelper.createFileName(".png")
            if (DataColumnHelper.saveBitmap(Bitmap.CompressFormat.PNG, image, "", fileName) == null) {
                ToastUtil.show("图片保存失败")
            } else {
                SaveSuccessDialog.Launcher.show(activity.supportFragmentManager, false)
            }
        }

        override fun onLoadFailed() {
            activity.loadingDialog.dismiss()
            ToastUtil.show("图片下载失败")
        }

    }

    /**
     * Every exit path, including onDeleted emptying the list, passes through here, so the caller
     * always gets adapter.data as it stands after any deletions. The JSON uses the same Gson setup
     * as init().
     */
    override fun finish() {
        // 创建一个Bundle对象，用于携带结果数据
        val bundle = Bundle()
        // 使用Gson库将图片列表对象转换为JSON字符串
        val result = GsonBuilder().registerTypeAdapter(Uri::class.java, UriAdapter()).serializeNulls().create().toJson(adapter.data)
        // 将JSON字符串放入Bundle中
        bundle.putString("data", result)
        // 将结果返回给调用方
        ActivityNavigator.setResult(this, bundle)

        super.finish()
    }
}
