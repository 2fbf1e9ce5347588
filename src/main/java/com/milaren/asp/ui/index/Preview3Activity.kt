/*
 * Shows a list of product pictures and videos as a horizontal, one-page-at-a-time pager, and lets
 * the user save a picture to the album or play a video. The list arrives as JSON in the "data"
 * extra and is handed to the inner adapter, which draws each page into a zoomable image view.
 * currentPosition is the state shared by the scroll listener, the beautify button and the video
 * handling: it is set once from the 1-based "position" extra and then follows the page that
 * settles after each scroll. A video is fetched into the cache directory on a tap on its overlay
 * and then played in place.
 */
package com.milaren.asp.ui.index

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.gson.reflect.TypeToken
import com.milaren.asp.R
import com.milaren.asp.bean.ProductImage
import com.milaren.asp.databinding.ActivityAlbumPreviewV2Binding
import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.listeners.ClickDispatcher2
import app.crop.SaveSuccessDialog
import ui.base.BaseViewBindingActivity
import app.dialog.LoadingGifDialog
import app.download2.DownloadListener
import app.download2.DownloaderHolder
import image.BitmapDownloader
import json.JsonUtil
import app.permission.PermissionUtils
import app.screen.ToastUtil
import storage.DataColumnHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class Preview3Activity : BaseViewBindingActivity<ActivityAlbumPreviewV2Binding>() {

    private var productImages: ArrayList<ProductImage>? = arrayListOf<ProductImage>()
    /**
     * Zero-based index of the page on screen; the video handling treats it as the page whose
     * player may be showing.
     */
    var currentPosition = DEFAULT_POSITION
    var imageIds: ArrayList<String>? = null
    /**
     * Created in init(); shown around both picture and video downloads and dismissed on success
     * and on error.
     */
    @JvmField var loadingDialog: LoadingGifDialog? = null
    val adapter = PreviewAdapter().apply {
        setOnItemLongClickListener { _, _, position ->
            currentPosition = position
            return@setOnItemLongClickListener true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val searchHide = intent.getBooleanExtra("search_hide", false)
        if (searchHide) {
            adapter.hideCheck = true
        }
        // The extra is a JSON array of ProductImage; when it is absent, productImages stays the
        // empty list set at its declaration.
        val data = intent.getStringExtra("data")
        data?.let {
            productImages =
                JsonUtil.fromJson(data, object : TypeToken<ArrayList<ProductImage>>() {}.type)
        }
        // Runs after the JSON is parsed because init() writes the list size into the title.
        init()

        //从资源页打开时才显示美化功能
        binding.llPictureBeauty.visibility =
            if (intent.getBooleanExtra("from_resource", false)) View.VISIBLE else View.GONE
        // Beautify opens the image at currentPosition (the scroll listener updates it) in the
        // adjust screen: ClickDispatcher2 case 0 is this screen's beautify button.
        binding.llPictureBeauty.setOnClickListener(ClickDispatcher2(0, this))

        binding.llCheck.visibility = View.GONE
        binding.rcAlbumList.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        // The snap helper settles exactly one page in view after a fling, which is what the idle
        // check below relies on.
        PagerSnapHelper().attachToRecyclerView(binding.rcAlbumList)
        binding.rcAlbumList.adapter = adapter
        // The adapter is given the parsed list itself, so productImages and the adapter hold the
        // same items.
        adapter.setNewInstance(productImages as MutableList<ProductImage>)
        imageIds = intent.getStringArrayListExtra("imageId")
        binding.rcAlbumList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    // Only acts when one page is fully visible, that is after the snap has
                    // finished; while two pages share the screen, nothing changes.
                    if (firstVisibleItem == lastVisibleItem) {
                        if (currentPosition != lastVisibleItem) {
                            val videoView = adapter.getViewByPosition(
                                currentPosition,
                                R.id.video_player
                            ) as? VideoView
                            // If the page being left was playing a video, its player is hidden and
                            // the thumbnail and play overlay come back, so that page shows its
                            // picture again when scrolled back to.
                            if (videoView != null) {
                                videoView.visibility = View.GONE
                                adapter.getViewByPosition(
                                    currentPosition,
                                    R.id.high_quality_preview_view
                                )?.visibility =
                                    View.VISIBLE
                                adapter.getViewByPosition(currentPosition, R.id.ft_otherview)?.visibility =
                                    View.VISIBLE
                            }
                            currentPosition = lastVisibleItem
                            // Shows the new page as 1-based: settling on index 2 of 5 items gives
                            // "3 / 5".
                            binding.albumTitle.text =
                                "${lastVisibleItem + 1} / ${productImages!!.size}"
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }
        })

        adapter.setOnItemLongClickListener { _, view, position ->
            //长按下载图片并保存到相册，授权后重新触发长按
            downloadToAlbum(view, adapter.getItem(position).url)
            return@setOnItemLongClickListener true
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ft_otherview) {
                //下载视频到缓存目录后播放
                val videoUrl = adapter.getItem(position).url
                // Takes the text after the last slash as the cache file name, e.g.
                // "videos/clip.mp4" gives "clip.mp4"; with no slash, lastIndexOf is -1 and the
                // whole URL is used.
                val fileName = videoUrl.substring(videoUrl.lastIndexOf("/") + 1, videoUrl.length)
                // Same path that convert() checks, so a video already downloaded keeps its player
                // visible when the page is rebound.
                val filePath = "${cacheDir.path}/${fileName}"
                loadingDialog?.showDialog(supportFragmentManager)
                DownloaderHolder.getInstance().startDownload(videoUrl, fileName, cacheDir.path, object : DownloadListener {
                    override fun start() {}

                    override fun onProgress(progress: Float) {}

                    override fun onComplete(path: String) {
                        loadingDialog?.dismiss()
                        // Moves the view changes onto the main thread before touching the
                        // adapter's views.
                        CoroutineScope(Dispatchers.Main).launch {
                            // Rebinds the page with the file path as payload, then hides the
                            // preview and overlay and starts the local file in the VideoView.
                            adapter.notifyItemChanged(position, filePath)
                            val videoView =
                                adapter.getViewByPosition(position, R.id.video_player) as? VideoView
                            adapter.getViewByPosition(position, R.id.high_quality_preview_view)?.visibility =
                                View.GONE
                            adapter.getViewByPosition(position, R.id.ft_otherview)?.visibility =
                                View.GONE
                            videoView?.setVideoPath(filePath)
                            videoView?.start()
                        }
                    }

                    override fun onError(e: Exception?) {
                        loadingDialog?.dismiss()
                    }
                })
            }
        }

        // The extra is 1-based; position 3 gives index 2, and a missing extra gives index 0.
        currentPosition = intent.getIntExtra("position", 1) - 1
        binding.rcAlbumList.scrollToPosition(currentPosition)
    }

    override fun init() {
        loadingDialog = LoadingGifDialog(this)
        binding.albumBack.setOnClickListener { finish() }
        binding.rcAlbumList.setOnClickListener(this)
        binding.albumFinish.setOnClickListener(this)
        // Uses the raw 1-based extra, e.g. "3/10"; the scroll listener later rewrites it in the "3
        // / 10" form.
        binding.albumTitle.text = "${intent.getIntExtra("position", 1)}/${productImages?.size}"
    }

    /**
     * The preview is full screen: no status bar and no toolbar.
     */
    override fun applyPortraitLock() {
        pageConfig.builder.statusBarVisible = false
        pageConfig.builder.toolbarVisible = false
        pageConfig.builder.dividerVisible = true
    }

    /**
     * Inner, so convert() can read the activity's cacheDir and call downloadToAlbum.
     */
    inner class PreviewAdapter : BaseQuickAdapter<ProductImage, BaseViewHolder>(R.layout.item_picture_v2, null) {

        var hideCheck = true

        init {
            // Registering ft_otherview here is what routes taps on the play overlay to the child
            // click listener set in onCreate.
            addChildClickViewIds(R.id.iv_check_status, R.id.ft_otherview)
        }

        override fun convert(holder: BaseViewHolder, item: ProductImage) {
            var imageView = holder.getView<View>(R.id.high_quality_preview_view)

            holder.setGone(R.id.iv_check_status, hideCheck)

            // For a video item ("1"), the page shows the thumbnail with the play overlay, and the
            // player stays hidden until the file exists in the cache; any other item shows its own
            // url and never shows the player.
            var url: String = if (item.videoFlag == "1") {
                val videoUrl = item.url
                val fileName =
                    videoUrl.substring(videoUrl.lastIndexOf("/") + 1, videoUrl.length)
                val filePath = "${cacheDir.path}/${fileName}"
                if (!File(filePath).exists()) {
                    holder.setGone(R.id.video_player, true)
                }
                (holder.getView<View>(R.id.ft_otherview) as ImageView).visibility = View.VISIBLE
                holder.setGone(R.id.iv_video, true)
                item.thumbnailUrl
            } else {
                holder.setGone(R.id.video_player, true)
                item.url
            }

            // Loads at full size and hands the bitmap to the subsampling view, which handles zoom
            // on large images.
            Glide.with(context).asBitmap().load(url).override(Target.SIZE_ORIGINAL).into(object : CustomViewTarget<SubsamplingScaleImageView, Bitmap>(imageView as SubsamplingScaleImageView) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    view.setImage(ImageSource.cachedBitmap(resource))
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                // When Glide clears this target, the view drops the bitmap it was given.
                override fun onResourceCleared(placeholder: Drawable?) {
                    view.recycle()
                }
            })
            (holder.getView<View>(R.id.high_quality_preview_view) as SubsamplingScaleImageView).apply {
                // For a video item url is the thumbnail, so a long press saves the thumbnail
                // picture.
                setOnLongClickListener { view ->
                    //下载到相册，授权后重新触发长按
                    downloadToAlbum(view, url)
                    return@setOnLongClickListener true
                }
            }
        }
    }



    /** Saves the picture at [url] to the album; [view] is long-pressed again once storage is granted. */
    private fun downloadToAlbum(view: View, url: String) {
        if (PermissionUtils.ensureStoragePermission(this) { view.performLongClick() }) {
            // executePendingTransactions below must follow this show so the dialog exists before
            // any callback can dismiss it.
            loadingDialog?.showDialog(supportFragmentManager)
            // Shown at once: a download answered from Glide's memory calls back before a queued
            // show has run, and its dismiss would then be lost.
            supportFragmentManager.executePendingTransactions()
            BitmapDownloader.download(this, url, object : BitmapDownloader.Callback {
                // Both paths dismiss the dialog; the success path goes on to save the image.
                override fun onSuccess(bitmap: Bitmap) {
                    loadingDialog?.dismiss()
                    saveBitmapToAlbum(this@Preview3Activity, bitmap)
                }

                override fun onFailure() {
                    loadingDialog?.dismiss()
                    ToastUtil.show("图片下载失败")
                }
            })
        }
    }

    class VideoDownloadCallback(private val activity: Preview3Activity, private val filePath: String) : DownloadListener {
        override fun start() {}

        override fun onProgress(progress: Float) {}

        override fun onComplete(path: String) {
            activity.getLoadingDialog().dismiss()
            CoroutineScope(Dispatchers.Main).launch {
                val position = activity.currentPosition
                activity.adapter.notifyItemChanged(position)
                val videoView = activity.adapter.getViewByPosition(position, R.id.video_player) as? VideoView
                activity.adapter.getViewByPosition(position, R.id.high_quality_preview_view)?.visibility = View.GONE
                activity.adapter.getViewByPosition(position, R.id.ft_otherview)?.visibility = View.GONE
                videoView?.setVideoPath(filePath)
                videoView?.start()
            }
        }

        override fun onError(e: Exception?) {
            activity.getLoadingDialog().dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun saveBitmapToAlbum(
            activity: Preview3Activity,
            bitmap: Bitmap
        ) {
            // Saves as PNG under a file name from createFileName(".png"); a null result means the
            // save did not succeed.
            val result = DataColumnHelper.saveBitmap(
                Bitmap.CompressFormat.PNG, bitmap, "",
                DataColumnHelper.createFileName(".png")
            )
            if (result == null) {
                ToastUtil.show("图片保存失败")
            } else {
                // On success, the save confirmation dialog is shown on this activity.
                SaveSuccessDialog.Launcher.show(
                    activity.supportFragmentManager,
                    false
                )
            }
        }

        /**
         * First page index; currentPosition starts here before onCreate reads the "position"
         * extra.
         */
        const val DEFAULT_POSITION = 0
    }
}
