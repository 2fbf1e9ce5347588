/*
 * Shows a full-screen, horizontally paged gallery of the image paths passed in the launching
 * Intent. A title in the form "current / total" follows the page the user settles on.
 * PreviewStarter stores a one-based position in the Intent, and onCreate turns it back into the
 * zero-based currentPosition that the scroll listener then keeps up to date. PreviewAdapter binds
 * each path into a zoomable image view through Glide and attaches a long-click handler to each
 * item. When an image load succeeds, SaveCallback or SaveCallbackCopy passes the bitmap to the
 * companion's onBitmapSaved, which writes it to a PNG file; a failed load only dismisses the
 * loading dialog and shows a toast.
 */
package com.milaren.asp.ui.index

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import ui.base.BaseViewBindingActivity
import ui.listeners.ItemClickListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityAlbumPreviewV2Binding
import app.crop.SaveSuccessDialog
import app.dialog.LoadingGifDialog
import app.dialog.OnClickDispatcher
import app.ui.listener.ViewEventHandler
import app.image.ImageLoader
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.ui.listeners.ClickDispatcher2
import app.ui.listeners.ImageLongClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import storage.DataColumnHelper
import app.listeners2.UiEventHandler
import app.screen.ToastUtil

class PreviewActivity : BaseViewBindingActivity<ActivityAlbumPreviewV2Binding>() {

    /**
     * Becomes null when the Intent has no "data" list, but init and the adapter setup both
     * dereference it, so the extra is required.
     */
    private var imagePaths: ArrayList<String>? = ArrayList()
    /**
     * Zero-based index of the page on screen; the title shows it plus one.
     */
    var currentPosition = 0
    var imageIds: ArrayList<String>? = ArrayList()
    val adapter = PreviewAdapter().apply {
        setOnItemClickListener { _ ,_, _ ->
            finish()
        }
        setOnItemChildClickListener(ViewEventHandler(0, this@PreviewActivity))
    }

    /**
     * Hides the status bar and toolbar and turns the divider on through the page config builder,
     * so the gallery gets the screen.
     */
    override fun applyPortraitLock() {
        pageConfig.builder.statusBarVisible = false
        pageConfig.builder.toolbarVisible = false
        pageConfig.builder.dividerVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("search_hide", false)) {
            adapter.hideSelect = true
        }
        imagePaths = intent.getStringArrayListExtra("data")
        // Must run after imagePaths is read, because it builds the title from its size, and before
        // anything uses loadingGifDialog.
        init()
        binding.llCheck.visibility = View.GONE
        binding.rcAlbumList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)//横向滑动
        // Snapping makes each swipe settle on exactly one full-width page, which the idle check
        // below relies on.
        PagerSnapHelper().attachToRecyclerView(binding.rcAlbumList)//和RecycleView绑定
        binding.rcAlbumList.adapter = this.adapter
        this.adapter.setNewInstance(imagePaths as MutableList<String>)
        imageIds = intent.getStringArrayListExtra("imageId")
        binding.rcAlbumList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                when (state) {
                    //停止滑动
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        //获取第一个可见item的位置
                        val firstItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                        //获取最后一个可见item的位置
                        val lastItem = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                        //首尾可见项相同说明已停在单独一页
                        if (firstItem == lastItem && currentPosition != lastItem) {
                            // Example: with five images, swiping from the first page to the second
                            // leaves only item 1 fully visible, so currentPosition becomes 1 and
                            // the title reads "2 / 5".
                            currentPosition = lastItem
                            binding.albumTitle.text = "${currentPosition + 1} / ${imagePaths!!.size}"
                        }
                    }
                }
            }
        })
        // BaseQuickAdapter holds a single item click listener, so this replaces the finish()
        // handler set when the adapter was built.
        adapter.setOnItemClickListener(ItemClickListener(4, this))
        adapter.setOnItemLongClickListener(UiEventHandler(5, this))
        // The extra is one-based because PreviewStarter adds 1, so the default of 1 maps to index
        // 0; an extra of 3 opens index 2, the third image.
        currentPosition = intent.getIntExtra("position", 1) - 1
        binding.rcAlbumList.scrollToPosition(currentPosition)
        // The picture-beauty button is shown only when the caller sets from_resource.
        binding.llPictureBeauty.visibility =
            if (intent.getBooleanExtra("from_resource", false)) View.VISIBLE else View.GONE
        binding.llPictureBeauty.setOnClickListener(ClickDispatcher2(1, this))
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    override fun init() {
        loadingGifDialog = LoadingGifDialog(this)
        binding.albumBack.setOnClickListener(OnClickDispatcher(25, this))
        binding.rcAlbumList.setOnClickListener(this)
        binding.albumFinish.setOnClickListener(this)
        // Uses the one-based extra directly, so opening at 3 of 5 shows "3/5" until a scroll
        // rewrites the title.
        binding.albumTitle.text =
            "${intent.getIntExtra("position", 1)}/${imagePaths!!.size}"
    }

    /**
     * Wraps a view as a zero-argument function that triggers the view's long-click handling when
     * invoked.
     */
    class LongClickRunnable(val view:View) : Lambda<Unit>(0), () -> Unit {
        override fun invoke() {
            view.performLongClick();
        }
    }

    /**
     * Behaves exactly like LongClickRunnable.
     */
    class LongClickRunnableCopy(val view:View) : Lambda<Unit>(0), () -> Unit {
        override fun invoke() {
            view.performLongClick();
        }
    }

    @SuppressLint("CheckResult")
    inner class PreviewAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.activity_album_preview_picture_item, null) {

        /**
         * When true, convert hides the check view on every item it binds.
         */
        var hideSelect = false

        init {
            // Registers the check view so that taps on it reach the child click listener attached
            // when the adapter is created.
            addChildClickViewIds(R.id.check)
            hideSelect = true
        }
        override fun convert(holder: BaseViewHolder, item: String) {
            val imageView = holder.getView<SubsamplingScaleImageView>(R.id.album_preview_picture)
            holder.setGone(R.id.check, hideSelect)
            Glide.with(context)
                .asBitmap()
                .load(item)
                .into(BitmapSetCallback(Ref.ObjectRef<SubsamplingScaleImageView>().apply {
                    this.element = imageView
                },holder))
            holder.getView<SubsamplingScaleImageView>(R.id.album_preview_picture).setOnLongClickListener(
                ImageLongClickListener(this@PreviewActivity,item,holder)
            )
        }
    }

    object PreviewStarter {
        /**
         * Takes a zero-based currentPosition and stores it one-based, which is what onCreate and
         * init expect; the fade animations replace the default transition.
         */
        fun start(activity: Activity, imagePaths: ArrayList<String>, currentPosition: Int) {
            val intent = Intent(activity, PreviewActivity::class.java)
            intent.putExtras(Bundle().apply {
                putSerializable("data", imagePaths)
            })
            intent.putExtra("position", currentPosition+1)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.album_preview_fade_in, R.anim.album_preview_fade_out)
        }
    }


    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * Saves the bitmap as a PNG under a generated .png file name, then dismisses the loading
         * dialog. A null path from saveBitmap means the write failed and ends in a toast;
         * otherwise the save-success dialog is shown.
         */
        fun onBitmapSaved(activity: PreviewActivity, it: Bitmap) {
            val filePath: String? = DataColumnHelper.saveBitmap(
                Bitmap.CompressFormat.PNG, it, "", DataColumnHelper.createFileName(
                    ".png"
                )
            )
            activity.loadingDialog.dismiss()
            if (filePath == null) {
                ToastUtil.show("图片保存失败")
                return
            }
            SaveSuccessDialog.Launcher.show(activity.supportFragmentManager, false)
        }
    }

    /**
     * Sends a successful image load to onBitmapSaved; a failed load only dismisses the loading
     * dialog and shows a toast.
     */
    class SaveCallbackCopy(private val activity: PreviewActivity) : ImageLoader.LoadCallback {
        override fun onBitmapLoaded(bitmap: Bitmap) {
            PreviewActivity.onBitmapSaved(
                activity,
                bitmap
            )
        }

        override fun onLoadFailed() {
            activity.loadingDialog.dismiss()
            ToastUtil.show("图片下载失败")
        }
    }

    /**
     * Behaves exactly like SaveCallbackCopy.
     */
    class SaveCallback(private val activity: PreviewActivity) : ImageLoader.LoadCallback {
        override fun onBitmapLoaded(bitmap: Bitmap) {
            PreviewActivity.onBitmapSaved(
                activity,
                bitmap
            )
        }

        override fun onLoadFailed() {
            activity.loadingDialog.dismiss()
            ToastUtil.show("图片下载失败")
        }
    }

    /**
     * Assigned in init, which onCreate calls right after super.onCreate.
     */
    lateinit var loadingGifDialog: LoadingGifDialog
}
