/*
 * Lets the user pick local images from the device's media store. Once the read-images permission
 * is granted, it wires the title, cancel and confirm clicks and starts a cursor loader over JPEG
 * and PNG images, newest first. It also sets up a horizontal strip for chosen images.
 * PhotoLoaderCallback hands each loaded cursor to a background coroutine and cancels the previous
 * job when a new cursor arrives or the loader resets. showFolder rebuilds the grid from an
 * ImageGroup, with an optional camera cell first. A camera result is put at the front of the
 * all-photos group and then passed to the media scanner. The companion builds the launch bundle
 * whose keys the activity reads back.
 */
package com.milaren.asp.ui.album

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.TabStyleProvider
import app.click2.ClickDispatcher
import app.dialog.OnClickDispatcher
import dialog.ViewClickRouter
import app.image.ImageLoader
import app.permission.PermissionCallback
import app.permission.PermissionUtils
import app.screen.BundleHolder
import app.ui.dispatch.ListenerDispatcher
import app.ui.listeners.ItemClickHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import logging.Logger2
import recycler.BasePagedListFragment
import navigation.ActivityNavigator
import ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.milaren.asp.R
import com.milaren.asp.bean.ImageGroup
import com.milaren.asp.bean.FileItem
import com.milaren.asp.databinding.ActivitySelectPhotoBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap

class SelectPhotoNewActivity : BasePagedListFragment<ActivitySelectPhotoBinding>() {

    /**
     * Read lazily from the "size" extra, with 9 when absent; getMaxCount exposes it to
     * buildSelectTip.
     */
    val maxSelectCount: Int by lazy {
        intent.getIntExtra("size", 9)
    }

    /**
     * "max" produces an at-most tip; any other value, including the "exact" fallback, produces an
     * at-least tip.
     */
    val multiSelectRule by lazy {
        BundleHolder.BundleExtras.getStringArg(this, "multiSelectRule") ?: "exact"
    }
    /**
     * Empty when absent; any non-blank value replaces both generated tips.
     */
    val selectTipText by lazy {
        BundleHolder.BundleExtras.getStringArg(this, "selectTipText").orEmpty()
    }
    /**
     * Three-column grid handed to the base list through getLayoutManager.
     */
    val gridLayoutManager: GridLayoutManager = GridLayoutManager(this, 3)
    val photoAdapter: PhotoAdapter = PhotoAdapter()
    /**
     * Set as the title at start; showFolder compares a group's name against it.
     */
    val allPhotosTitle = "所有图片"
    val allPhotosFolder = ImageGroup()
    val imageList = ArrayList<FileItem>()
    /**
     * Dereferenced with !! in handleActivityResult, so it must hold the camera output file before
     * a camera result arrives.
     */
    var cameraImageFile: File? = null
    /**
     * When true, showFolder puts an empty FileItem first, which PhotoAdapter draws as a camera
     * icon when its path is null.
     */
    var showCamera = true
    val folderMap = LinkedHashMap<String, MutableList<FileItem>>()
    var folderPopup: PopupWindow? = null
    var folderAdapter: FolderAdapter? = null


    override fun initView() {

        val targetVersion = applicationInfo.targetSdkVersion
        // READ_MEDIA_IMAGES is used only when both the running system and the app's target SDK are
        // 33 or higher; a device on 34 with target 32 still requests READ_EXTERNAL_STORAGE.
        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= 33 && targetVersion >= 33) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // All setup, including starting the loader, runs only after a grant; a refusal closes the
        // screen.
        PermissionUtils.requestWithRationale(supportFragmentManager, permissions, "照片权限说明：选择本地图片使用", object : PermissionCallback {
            override fun onResult(granted: Boolean) {
                if (granted) {
                    val selectType = BundleHolder.BundleExtras.getStringArg(this@SelectPhotoNewActivity, "model") ?: "1"
                    showCamera = this@SelectPhotoNewActivity.intent.getBooleanExtra("isShowCamera", true)
                    binding.tvFinish.visibility = View.GONE
                    // For target "1" with no data or data holding a free puzzleType, a fixed
                    // nine-image tip is shown whatever maxSelectCount is; every other case goes
                    // through buildSelectTip.
                    binding.tvPhotoSize.text =
                        if (BundleHolder.BundleExtras.getStringArg(this@SelectPhotoNewActivity, "targetActivity") == "1") {
                            val data = BundleHolder.BundleExtras.getStringArg(this@SelectPhotoNewActivity, "data")
                            // Free puzzles (or no puzzle data) allow up to nine images
                            if (data.isNullOrEmpty() || data.contains("\"puzzleType\":\"free\"", false)) {
                                "最多可导入9张图片"
                            } else {
                                buildSelectTip()
                            }
                        } else {
                            buildSelectTip()
                        }
                    binding.tvTitle.text = allPhotosTitle

                    binding.llTitle.setOnClickListener(ClickDispatcher(18, this@SelectPhotoNewActivity))
                    binding.ibCancle.setOnClickListener(OnClickDispatcher(14, this@SelectPhotoNewActivity))

                    binding.tvDefine.setOnClickListener(ViewClickRouter(16, this@SelectPhotoNewActivity))
                    // Loader id 0: LoaderManager reuses an existing loader with that id, so
                    // onCreateLoader runs once per loader rather than on each call.
                    LoaderManager.getInstance(this@SelectPhotoNewActivity).initLoader(0, Bundle(), this@SelectPhotoNewActivity.loaderCallbacks)
                    recyclerView?.addItemDecoration(TabStyleProvider(this@SelectPhotoNewActivity))
                    photoAdapter.setOnItemClickListener(ListenerDispatcher(1, this@SelectPhotoNewActivity))

                    binding.rcSelectPic.layoutManager = LinearLayoutManager(
                        this@SelectPhotoNewActivity,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                    // The strip is given imageList, the same list whose paths onLoadFinished
                    // collects as already chosen.
                    binding.rcSelectPic.adapter = SelectedImageAdapter().apply {
                        setNewData(imageList)
                        setOnItemClickListener(
                            ItemClickHandler(
                                this,
                                1,
                                this@SelectPhotoNewActivity,
                            ))
                    }
                } else {
                    finish()
                }
            }
        })

    }

    override fun onPageLoaded() {
        super.onPageLoaded()
        // The grid is filled by the loader, not by paging, so pull-to-refresh is off and load-more
        // is disabled when the adapter supports it.
        listModel.refreshLayout?.isEnabled = false
        (getAdapter() as? com.chad.library.adapter.base.module.LoadMoreModule)?.let {
            getAdapter().loadMoreModule.isEnableLoadMore = false
        }
    }


    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A photo was taken with the camera: put it first and let the media store index it
        if (requestCode == 4098 && resultCode == Activity.RESULT_OK) {
            // The new photo goes to index 0 of the all-photos group with 0L as its third value,
            // and the grid is redrawn from that group.
            allPhotosFolder?.let { folder ->
                folder.imageInfos?.add(0, FileItem(cameraImageFile!!.absolutePath, File(cameraImageFile!!.absolutePath).name, 0L))
                showFolder(folder)
            }
            // The scan waits 300 ms on the IO dispatcher, off the main thread, before passing the
            // file path to the media scanner.
            CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                delay(300)
                MediaScannerConnection.scanFile(context, arrayOf(cameraImageFile!!.absolutePath), null, null)
            }
        }
    }

    /**
     * Example: with no custom tip and size 5, rule "max" gives an at-most-5 tip and rule "exact"
     * an at-least-5 tip.
     */
    fun buildSelectTip(): String {
        val customTip = selectTipText
        return when {
            !customTip.isBlank() -> customTip
            multiSelectRule == "max" -> "最多可导入${getMaxCount()}张图片"
            else -> "最少要选择${getMaxCount()}张图片"
        }
    }


    /**
     * Created once per activity and passed to initLoader.
     */
    val loaderCallbacks = PhotoLoaderCallback()

    inner class PhotoLoaderCallback : LoaderManager.LoaderCallbacks<Cursor> {
        // Job reading the current cursor, kept so the next cursor or a reset can cancel it.
        private var processJob: Job? = null
        // DATE_ADDED sits at index 2, which onCreateLoader uses to build the sort order.
        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.SIZE
        )

        override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
            Logger2.log("onCreateLoader", "SelectPhotoNewActivity")
            // Yields "date_added DESC", so the newest images come first.
            val orderBy = projection[2] + " DESC"
            return CursorLoader(
                context,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                "mime_type=? or mime_type=? or mime_type=?",
                arrayOf("image/jpeg", "image/png", "image/jpg"),
                orderBy
            )
        }

        override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
            val adapter = photoAdapter ?: return
            val cursor = data
            Logger2.log("onLoadFinished", "SelectPhotoNewActivity")
            // The previous cursor is closed by the loader, so its processing stops here.
            processJob?.cancel()
            // A null or empty cursor starts no job, so the grid keeps whatever it last showed.
            if (cursor != null && cursor.count > 0) {
                // Already chosen paths go into a HashSet for constant-time lookups, handed to
                // TimeProcessor with the cursor and this callback.
                val imagePathsFromList = imageList.mapTo(ArrayList()) { item -> item.path }
                val currentImagePaths = HashSet(imagePathsFromList)
                val callbacks = this
                processJob = CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                    TimeProcessor(cursor, callbacks, currentImagePaths, this@SelectPhotoNewActivity)
                }
            }
        }

        // Cancels processing before the loader's cursor is released.
        override fun onLoaderReset(loader: Loader<Cursor>) {
            processJob?.cancel()
        }
    }

    /**
     * The grid list is the optional camera cell followed by the group's images. A null folder
     * skips the rebuild, but the folder row is still refreshed and the popup dismissed.
     */
    fun showFolder(folder: ImageGroup?) {
        folder?.let {
            binding.tvTitle.text = it.name
            val isAllPhotos = it.name == allPhotosTitle
            val adapter = photoAdapter
            if (isAllPhotos) {
                val baseList = it.imageInfos
                val list = ArrayList<FileItem>()
                if (showCamera) list.add(FileItem())
                list.addAll(baseList)
                adapter.setNewData(list)
            } else {
                val list = ArrayList<FileItem>()
                if (showCamera) {
                    list.add(FileItem())
                }
                list.addAll(it.imageInfos)
                adapter.setNewData(list)
            }
        }
        // Uses 0 when no folder adapter exists; with no adapter or popup, these calls do nothing.
        val index = folderAdapter?.selectedIndex ?: 0
        folderAdapter?.notifyItemChanged(index)
        folderPopup?.dismiss()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager = gridLayoutManager

    override fun getAdapter(): BaseQuickAdapter<*, *> = photoAdapter

    fun getMaxCount(): Int {
        return maxSelectCount
    }

    companion object Launcher {
        const val FLAG = 0
        /**
         * Always passes jumpType "2" and no custom tip. multiSelectRule defaults to "max" here,
         * while the activity falls back to "exact" when the key is missing.
         */
        fun launch(activity: BaseActivity, targetActivity: String?, size: Int = 9, data: String? = "", multiSelectRule: String = "max") {
            ActivityNavigator.startActivity(
                activity,
                SelectPhotoNewActivity::class.java,
                buildArguments(size, "2", multiSelectRule, targetActivity, data, null)
            )
        }

        /**
         * selectType is "2" whatever jumpType is. targetActivity and data are stored only when
         * non-null, and selectTipText only when non-blank, so absent keys leave the activity's
         * defaults in effect.
         */
        fun buildArguments(size: Int, jumpType: String, multiSelectRule: String, targetActivity: String?, data: String?, selectTipText: String?) =
            Bundle().apply {
                putString("selectType", "2")
                putString("JumpType", jumpType)
                putInt("size", size)
                putString("multiSelectRule", multiSelectRule)
                targetActivity?.let { putString("targetActivity", it) }
                data?.let { putString("data", it) }
                selectTipText?.takeIf { it.isNotBlank() }?.let { putString("selectTipText", it) }
            }

        /**
         * Stores no size or rule, only the camera flag, and passes callback to ActivityNavigator
         * with the bundle.
         */
        fun launchWithCamera(activity: BaseActivity, isShowCamera: Boolean, callback: (Any?) -> Unit) {
            ActivityNavigator.startActivity(
                activity, SelectPhotoNewActivity::class.java,
                Bundle().apply {
                    putString("selectType", "1")
                    putString("JumpType", "1")
                    putBoolean("isShowCamera", isShowCamera)
                }, callback
            )
        }
    }

    /**
     * Each row shows a group's name, its image count and its first image as a 72 by 72
     * center-cropped cover.
     */
    class FolderAdapter : BaseQuickAdapter<ImageGroup, BaseViewHolder>(R.layout.item_photo_floder) {
        val selectedIndex = -1
        override fun convert(helper: BaseViewHolder, item: ImageGroup) = with(helper) {
            setText(R.id.tv_floder_name, item.name)
            setText(R.id.tv_photo_size, item.imageInfos.size.toString() + "张")

            // Each group must hold at least one image, because the first one is read as the cover.
            val photoInfo = item.imageInfos[0]
            Glide.with(getView<View>(R.id.music_iv_cover)).load(File(photoInfo.path))
                .apply(com.bumptech.glide.request.RequestOptions().error(R.drawable.ic_image_loading).override(72, 72).centerCrop()).into(getView<ImageView>(R.id.music_iv_cover))
            val position = helper.adapterPosition
            val selectedView = helper.getView<View>(R.id.view_select_point)
            // The dot is visible only on the row whose adapter position equals selectedIndex.
            if (selectedIndex == position) {
                selectedView.visibility = View.VISIBLE
            } else {
                selectedView.visibility = View.INVISIBLE
            }
        }
    }

    class PhotoAdapter : BaseQuickAdapter<FileItem, BaseViewHolder>(R.layout.item_image_select) {
        override fun convert(helper: BaseViewHolder, item: FileItem) {
            val path = item.path
            val imageView = helper.getView<ImageView>(R.id.image)
            // A null path marks the camera cell.
            if (path == null) {
                imageView.setImageResource(R.drawable.ic_camera)
            } else {
                ImageLoader.loadWithPriority(path, imageView, Priority.NORMAL, -1, -1)
            }
            // The dim overlay is hidden unless the item is selected.
            helper.setGone(R.id.view_dim_image, !item.selected)
        }
    }

    /**
     * Thumbnails for the horizontal strip of chosen images.
     */
    class SelectedImageAdapter : BaseQuickAdapter<FileItem, BaseViewHolder>(R.layout.item_select_image) {
        override fun convert(helper: BaseViewHolder, item: FileItem) {
            val path = item.path
            ImageLoader.loadWithPriority(path, helper.getView<ImageView>(R.id.iv_image), Priority.NORMAL, -1, -1)
        }
    }

}
