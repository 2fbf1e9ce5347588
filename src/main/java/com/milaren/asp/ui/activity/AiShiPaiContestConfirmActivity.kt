/*
 * Shows one or more image references in a grid, lets the user confirm the selected one, and
 * uploads it. The companion start puts the title, path list, start position and optional bridge
 * extras into the intent. init reads them back, drops blank paths, clamps the position and
 * configures the adapter and grid. The confirm button calls uploadImage, which opens the login
 * page when there is no access token, then uploads either a bitmap or the file depending on where
 * the image comes from. The uploading and loggingIn flags are shared by the button, the back key
 * and the async callbacks to lock repeat taps and back navigation.
 */
package com.milaren.asp.ui.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Priority
import com.easy.core.AppConfig
import app.toolbar.DefaultToolbar
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityAiShiPaiContestConfirmBinding
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.ui.web.WebActivity
import com.milaren.asp.utils.qiniu.QiniuUploader
import ui.base.BaseViewBindingActivity
import app.contest.ContestBridgeIntents
import app.contest.ContestConfirmTask
import app.contest.ContestPhotoLayoutTask
import app.contest.ContestResultBus
import app.contest.ContestUploadFailTask
import app.image.ImageLoader
import media.BitmapLoader
import navigation.ActivityNavigator
import app.adapter.BaseItemAdapter
import app.screen.ResourceUtils
import app.screen.ToastUtil
import com.chad.library.adapter4.viewholder.QuickViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class AiShiPaiContestConfirmActivity : BaseViewBindingActivity<ActivityAiShiPaiContestConfirmBinding>() {

    /**
     * Keeps the parent's portrait setup, then forces the status bar visible and hides the toolbar
     * controlled by pageConfig.
     */
    override fun applyPortraitLock() {
        super.applyPortraitLock()
        pageConfig.builder.statusBarVisible = true
        pageConfig.builder.toolbarVisible = false
    }

    /** 上传中或正在打开登录页时不可回退 */
    override fun onBackPressed() {
        // While either flag is set, back is swallowed and a toast names the operation in progress;
        // uploading wins the message when both are set.
        if (uploading || loggingIn) ToastUtil.show(if (uploading) "图片上传中，请稍候" else "正在打开登录页")
        else super.onBackPressed()
    }

    override fun onDestroy() {
        // 清理桥接 bitmap 缓存
        if (!isChangingConfigurations) {
            imagePaths.forEach { ContestBridgeIntents.bitmapCache.remove(it) }
        }
        super.onDestroy()
    }

    /** 从栈顶往下关闭其他页面，遇到 WebActivity 为止，最后关闭本页 */
    fun closeOtherActivities() {
        // The stack is cast without a check; a null stack becomes an empty list, so only this page
        // is finished.
        @Suppress("UNCHECKED_CAST")
        val activities: List<Activity> = (AppConfig.Instance.getInstance().activityStack?.activities as List<Activity>?) ?: emptyList()
        // Iterates a copy in reverse, from the top of the stack downward; this page is skipped in
        // the loop and finished last.
        for (activity in activities.toList().asReversed()) {
            if (activity === this) continue
            // The first WebActivity found ends the walk, so it and every page beneath it stay
            // open.
            if (activity is WebActivity) break
            if (!activity.isFinishing) activity.finish()
        }
        finish()
    }

    /**
     * Non-blank image paths from the intent; they are also the keys removed from the bridge bitmap
     * cache in onDestroy.
     */
    @JvmField val imagePaths = mutableListOf<String>()
    @JvmField val adapter = PhotoPreviewAdapter()
    /**
     * Index of the image the confirm button uploads, clamped into range in init and again when
     * confirm is tapped.
     */
    var position: Int = DEFAULT_POSITION
    /**
     * True from the start of an upload until its success or failure handling runs.
     */
    var uploading = false
    /**
     * True while the login page is open and its result has not yet arrived.
     */
    var loggingIn = false

    /**
     * Lazy, so the dimensions are read on first use, when init builds the item decoration.
     */
    val sideSpacing: Int by lazy { ResourceUtils.getAppDimension(R.dimen.x20).toInt() }
    val innerSpacing: Int by lazy { ResourceUtils.getAppDimension(R.dimen.x10).toInt() }
    val topSpacing: Int by lazy { ResourceUtils.getAppDimension(R.dimen.x18).toInt() }
    val bottomSpacing: Int by lazy { ResourceUtils.getAppDimension(R.dimen.x24).toInt() }

    companion object ContestLauncher {

        /**
         * Selected index used when the intent carries no position.
         */
        const val DEFAULT_POSITION = 0

        /**
         * 打开确认页；actionName 非空白时附带桥接参数。
         */
        fun start(activity: Activity, title: String?, list: ArrayList<String>, position: Int, actionName: String?) {
            // An empty list stops here with a toast and no activity is started.
            if (list.isEmpty()) {
                ToastUtil.show("暂无可确认图片")
                return
            }
            // Zero animation resources give a launch with no visible transition.
            val options = ActivityOptions.makeCustomAnimation(activity, 0, 0)
            activity.startActivity(
                Intent(activity, AiShiPaiContestConfirmActivity::class.java).apply {
                    putExtra("title", title)
                    putStringArrayListExtra("list", list)
                    putExtra("position", position)
                    // Bridge extras are attached only for a non-blank action name; isBridgeRequest
                    // later checks them to decide whether a cancelled login is reported.
                    if (!actionName.isNullOrBlank()) {
                        ContestBridgeIntents.putBridgeExtras(this, actionName)
                    }
                },
                options.toBundle()
            )
        }
    }

    /**
     * Reads the intent extras, fills the adapter when any path survives filtering, and runs the
     * grid and listener setup below in both branches.
     */
    override fun init() {
        (overlay as DefaultToolbar).setTitle(intent?.getStringExtra("title")?.takeIf { it.isNotBlank() } ?: "")

        // 初始化 imagePaths
        imagePaths.clear()
        // A missing extra becomes an empty list, and blank entries are removed, so ["a.jpg", " ",
        // "b.jpg"] leaves two paths.
        val ss: List<String> = intent?.getStringArrayListExtra("list") ?: emptyList()
        imagePaths.addAll(ss.filter { !it.isBlank() })
        if (imagePaths.isEmpty()) {
            ToastUtil.show("暂无可确认图片")
            finish()
        } else {
            // Clamped into valid indices: with 3 images, a passed position of 5 becomes 2 and -1
            // becomes 0.
            position = intent?.getIntExtra("position", DEFAULT_POSITION)?.coerceIn(0, imagePaths.lastIndex) ?: DEFAULT_POSITION
            // isMultiple switches the adapter's sizing, scale type, background and badges.
            adapter.isMultiple = imagePaths.size > 1
            adapter.currentPosition = position
            // The adapter gets a new list built by toList, so later changes to imagePaths do not
            // alter its items.
            adapter.items = imagePaths.toList()
        }

        // 单图 1 列，多图 2 列
        val single = imagePaths.size == 1
        // single is true only for exactly one image, so an empty list also takes the two-column
        // branch.
        binding.rvPhoto.layoutManager = GridLayoutManager(this, if (single) 1 else 2)
        binding.rvPhoto.itemAnimator = null
        binding.rvPhoto.setHasFixedSize(true)
        binding.rvPhoto.addItemDecoration(
            GridSpacingDecoration(single, sideSpacing, innerSpacing, topSpacing, bottomSpacing)
        )
        // Posted to the view's message queue, so the layout task runs after init has returned.
        binding.rvPhoto.post(ContestPhotoLayoutTask(this, single))

        adapter.setOnItemClickListener(ConfirmItemClickListener(this))

        // 确认：上传当前选中的图片
        binding.tvConfirm.setOnClickListener {
            // With no images, confirm closes the pages above the nearest WebActivity and this page
            // instead of uploading.
            if (imagePaths.isEmpty()) {
                closeOtherActivities()
                return@setOnClickListener
            }
            // Clamped again because position is a public mutable field.
            val index = position.coerceIn(0, imagePaths.lastIndex)
            val reference = imagePaths[index]
            uploadImage(reference)
        }
    }

    /** 未登录时先打开登录页；已登录则按图片来源上传 */
    fun uploadImage(reference: String) {
        // A second tap while an upload runs is ignored.
        if (uploading) return
        val accessToken = App.accessToken
        // Without a token the login page opens instead; the button stays disabled and loggingIn
        // blocks back and repeat taps until the login result arrives.
        if (accessToken.isNullOrEmpty()) {
            if (loggingIn) return
            loggingIn = true
            binding.tvConfirm.isEnabled = false
            ActivityNavigator.startActivity(
                this,
                LoginActivity::class.java,
                null,
                { result ->
                    loggingIn = false
                    binding.tvConfirm.isEnabled = true
                    // On an OK result the same reference is tried again, passing through the token
                    // check once more.
                    if (result.resultCode == RESULT_OK) {
                        uploadImage(reference)
                    } else {
                        // 未登录返回：桥接请求时通知取消并关闭相关页面
                        if (ContestBridgeIntents.isBridgeRequest(intent) && getReference().isNotBlank()) {
                            ContestResultBus.cancel(getReference())
                            closeOtherActivities()
                        }
                    }
                }
            )
            return
        }
        // Flags and button are set before any upload path starts, so back and confirm stay locked
        // until a callback resets them.
        uploading = true
        binding.tvConfirm.isEnabled = false
        loadingDialog.show()

        val uploader = QiniuUploader()
        val type = QiniuUploader.ProcessType.photo
        // Both callbacks wrap their work in runOnUiThread before touching the dialog, flags and
        // button.
        val success = { imageUrl: String ->
            runOnUiThread {
                loadingDialog.dismiss()
                uploading = false
                // The uploaded URL and the original reference are handed to CallbackTask.
                app.tasks.CallbackTask(3, this, imageUrl, reference).run()
            }
        }
        val failure = {
            runOnUiThread {
                loadingDialog.dismiss()
                uploading = false
                // Failure re-enables the button so the user can retry; success leaves it disabled.
                binding.tvConfirm.isEnabled = true
                ToastUtil.show("上传失败，请重试")
            }
        }
        // Sources are checked in order: a bitmap cached by the bridge under this reference, the
        // literal key "cacheBitmap" mapped to App.cacheBitmap, then a file path.
        val bitmap = ContestBridgeIntents.bitmapCache[reference]
        if (bitmap != null) {
            // Cached bitmaps pass false to ContestConfirmTask and ContestUploadFailTask, while
            // bitmaps decoded below pass true.
            uploader.uploadBitmap(
                bitmap,
                type,
                ContestConfirmTask(this, reference, false, bitmap),
                ContestUploadFailTask(false, bitmap, this),
                0
            )
        } else if (reference == "cacheBitmap") {
            val b = App.cacheBitmap
            // A missing or recycled shared bitmap resets the state without starting an upload.
            if (b == null || b.isRecycled) {
                runOnUiThread {
                    loadingDialog.dismiss()
                    uploading = false
                    binding.tvConfirm.isEnabled = true
                    ToastUtil.show("")
                }
                return
            }
            uploader.uploadBitmap(b, type, success, failure, 0)
        } else {
            val srcFile = File(reference)
            // 按文件头判断，符合时直接按文件上传，否则先解码为 bitmap 再上传
            val isRealWebpFile = runCatching {
                // A path that is missing, not a regular file or shorter than 12 bytes gives false,
                // and any exception while reading also becomes false through getOrDefault.
                if (!srcFile.isFile || srcFile.length() < 12) return@runCatching false
                srcFile.inputStream().use { input ->
                    val head = ByteArray(12)
                    // The first 4 bytes must read as the ASCII text RIFF, and a short read fails
                    // the check.
                    val n = input.read(head)
                    n == 12 && String(head.copyOfRange(0, 4), Charsets.US_ASCII) == "RIFF" &&
                            String(head.copyOfRange(8, 12), Charsets.US_ASCII) == ""
                }
            }.getOrDefault(false)
            if (isRealWebpFile) {
                // A matching file is uploaded as is, with the shared success and failure lambdas.
                uploader.uploadFile(reference, type, success, failure, 0)
            } else {
                // 在 IO 线程解码文件，回到主线程后上传
                lifecycleScope.launch {
                    // The coroutine lives in lifecycleScope, so it is cancelled when the activity
                    // is destroyed; decoding runs on the IO dispatcher and a throwing decoder
                    // yields null.
                    val b = withContext(Dispatchers.IO) {
                        runCatching { BitmapLoader.loadBitmapUpright(reference) }.getOrNull()
                    }
                    if (b != null && b.isRecycled.not()) {
                        uploader.uploadBitmap(
                            b, type,
                            ContestConfirmTask(this@AiShiPaiContestConfirmActivity, reference, true, b),
                            ContestUploadFailTask(true, b, this@AiShiPaiContestConfirmActivity),
                            0
                        )
                    } else {
                        // A failed decode resets the same state that an upload failure does.
                        runOnUiThread {
                            loadingDialog.dismiss()
                            uploading = false
                            binding.tvConfirm.isEnabled = true
                            ToastUtil.show("")
                        }
                    }
                }
            }
        }
    }

    /**
     * Request id read from this page's intent; used as the key when a bridge request is cancelled.
     */
    fun getReference(): String = ContestBridgeIntents.getRequestId(intent)

    /** 单图左右留边；两列时按所在列设置左右间距，最后一项加底部间距 */
    class GridSpacingDecoration(
        private val singleItem: Boolean,
        private val sideSpacing: Int,
        private val innerSpacing: Int,
        private val topSpacing: Int,
        private val bottomSpacing: Int
    ) : RecyclerView.ItemDecoration() {
        // Every item gets top spacing, and only the last item also gets bottom spacing.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Views that have no adapter position get no offsets.
            if (position == RecyclerView.NO_POSITION) return
            outRect.top = topSpacing
            outRect.bottom = if (position == state.itemCount - 1) bottomSpacing else 0

            if (singleItem) {
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            } else {
                // Even positions form the left column: item 0 gets left = side and right = inner,
                // and item 1 gets left 0 and right = side, so the gap between columns equals
                // innerSpacing.
                val isFirstColumn = position % 2 == 0
                outRect.left = if (isFirstColumn) sideSpacing else 0
                outRect.right = if (isFirstColumn) innerSpacing else sideSpacing
            }
        }
    }

    /**
     * Binds each image reference into a card whose size, scaling, background and badges depend on
     * whether several images are shown.
     */
    class PhotoPreviewAdapter : BaseItemAdapter<String>(R.layout.layout_ai_shi_pai_contest_confirm_13a) {

        var isMultiple: Boolean = false
        var currentPosition: Int = DEFAULT_POSITION
        /**
         * Explicit item size, applied when itemWidth is positive and singleWidth does not take
         * over; zero keeps the inflated size.
         */
        @JvmField var itemWidth = 0
        @JvmField var itemHeight = 0
        /** 多图时大于 0 则作为 item 宽度 */
        @JvmField var singleWidth = 0

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
            // Null items are skipped without binding.
            val imageUrl = item ?: return
            // A view with no layout params gets a default of match-parent width (-1) and
            // wrap-content height (-2).
            val lp = holder.itemView.layoutParams
                as RecyclerView.LayoutParams? ?: RecyclerView.LayoutParams(-1, -2)
            // In multi mode a positive singleWidth wins, with wrapped height; otherwise a positive
            // itemWidth sets both width and height.
            if (isMultiple && singleWidth > 0) {
                lp.width = singleWidth; lp.height = -2
            } else if (itemWidth > 0) {
                lp.width = itemWidth; lp.height = itemHeight
            }
            holder.itemView.layoutParams = lp

            val imageView = holder.getView<ImageView>(R.id.ivLaunchPhoto)
            (imageView.parent as View).let {
                // The image's parent fills the height in single mode and wraps its content in
                // multi mode.
                val lparams = it.layoutParams
                lparams.height = if (!isMultiple) -1 else -2
                it.layoutParams = lparams
            }
            // 多图按约束比例铺开；单图铺满父布局
            imageView.layoutParams = (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                if (isMultiple) {
                    width = 0; height = 0; dimensionRatio = ""
                } else {
                    width = -1; height = -1; dimensionRatio = null
                }
            }
            // 单图 FIT_CENTER 完整显示；多图 CENTER_CROP
            imageView.scaleType = if (isMultiple) {
                ImageView.ScaleType.CENTER_CROP
            } else {
                ImageView.ScaleType.FIT_CENTER
            }
            imageView.setBackgroundResource(
                if (isMultiple) R.color.num_color_upload_entry
                else android.R.color.transparent
            )

            // 优先使用缓存的本地 bitmap，没有时再交给图片加载器
            val cachedBitmap = ContestBridgeIntents.bitmapCache[imageUrl]
            // The "cacheBitmap" key shows the app-wide bitmap, matching the same key in
            // uploadImage; other references use the bridge cache and fall back to ImageLoader.
            if (imageUrl == "cacheBitmap") {
                imageView.setImageBitmap(App.cacheBitmap)
            } else if (cachedBitmap == null) {
                ImageLoader.loadWithPriority(imageUrl, imageView, Priority.NORMAL, -1, -1)
            } else {
                imageView.setImageBitmap(cachedBitmap)
            }

            // 多图时仅当前选中项显示尾号与序号
            val checked = isMultiple && currentPosition == position
            holder.getView<View>(R.id.tvTailNumber).visibility =
                if (checked) View.VISIBLE else View.GONE
            holder.getView<View>(R.id.tv_serial_number).visibility =
                if (checked) View.VISIBLE else View.GONE
        }
    }
}
