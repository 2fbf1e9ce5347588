/*
 * Previews a video with an optional LUT filter and keeps a duration label and a display-only seek
 * bar in step with playback. The video view reports prepare, start, pause and completion through
 * the listener callbacks. Start runs a coroutine loop that polls the position every 500 ms and
 * posts label and bar updates to the main thread. Prepare, completion and the lifecycle methods
 * cancel that loop through the shared job scope. messageHandler turns numbered messages into the
 * playing flag, a save toast and a background task, and onDestroy deletes cached input files and
 * releases players and filters.
 */
package com.milaren.asp.ui.pat.video

import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaExtractor
import android.media.MediaPlayer
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Toast
import app.image.ImageLoader
import app.ui.menu.ClickRouter
import app.listeners2.DelayedRunnable
import app.playback.FrameBounds
import app.playback.MediaPlayerWrapper
import app.screen.DateUtils
import app.screen.FragmentStackManager
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickDispatcher3
import app.ui.listeners.MultiActionClickListener
import app.video.preview.PreviewClickListener
import app.video.preview.PreviewNavListener
import app.video.preview.PreviewToolbarListener
import app.video.preview.SaveVideoSuccessJob
import app.video.preview.FinishOnDismissListener
import ixlalor.DialogActionListener
import audio.MixUtil
import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog
import dialog.ViewClickRouter
import ui.base.BaseViewBindingActivity
import filter.FilterType
import logging.Logger2
import scene.FilterScene
import storage.StoragePaths
import app.toolbar.DefaultToolbar
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityVideoPreview2Binding
import com.milaren.asp.response.PhotoLensDto
import com.milaren.asp.ui.pat.video.widget.VideoPreviewView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Executors

class PreviewActivity : BaseViewBindingActivity<ActivityVideoPreview2Binding>(),
    MediaPlayerWrapper.Listener {
    override fun onFrameReady(info: FrameBounds) {
    }

    /**
     * The seek bar max is whole seconds, so a 12800 ms video gives max 12. UI changes are posted
     * to Main and end by cancelling any running progress loop.
     */
    override fun onVideoPrepare() {
        // Message 0 makes the handler run updateRunnable on a newly created single-thread
        // executor.
        messageHandler.sendEmptyMessage(0)
        val duration = binding.videoView.videoDuration / 1000
        val sDuration = DateUtils.formatDuration(duration)
        CoroutineScope(Dispatchers.Main).launch {
            binding.tvDuration.text = sDuration
            binding.sbBar.max = duration
            binding.videoView.showFirstFrame()
            seekPlayer(300)
            //准备完成显示播放按钮
            binding.ivPlay.visibility = View.VISIBLE
            job.cancel()
        }
    }

    /**
     * Cancels the progress loop first so it cannot overwrite the final values set below.
     */
    override fun onCompletion(mp: MediaPlayer) {
        Logger2.log(CompletionLogMessage)
        job.cancel()
        binding.ivPlay.visibility = View.VISIBLE
        val duration = binding.videoView.videoDuration
        // Whole seconds for the label: 2950 ms gives 3050 / 1000 = 3, and adding 0.5 then
        // truncating keeps 3. The extra 100 ms rounds up times within 100 ms of the next second.
        val sDuration = DateUtils.formatDuration(((duration + 100) / 1000 + 0.5).toInt())
        CoroutineScope(Dispatchers.Main).launch {
            binding.tvCurrDuration.text = sDuration
            // Progress gets the millisecond duration while max holds seconds, so SeekBar clamps it
            // and the bar shows full.
            binding.sbBar.progress = (duration + 0.5).toInt()
        }
    }

    override fun onVideoStart() {
        Logger2.log(VideoStartLogMessage)
        messageHandler.sendEmptyMessage(1)
        // A cancelled scope cannot start new coroutines, so the old scope is cancelled and a fresh
        // one is stored in job before the polling loop is launched.
        job.cancel()
        job = CoroutineScope(Dispatchers.IO)
        job.launch {
            //进度条更新
            delay(500)
            // Loops until job is cancelled by prepare, completion, onStop, onDestroy or the next
            // start. The delay calls are where cancellation takes effect.
            while (true) {
                Logger2.log("--   播放进度 :     " + binding.videoView.videoDuration + "              + " + binding.videoView.getCurrDuration())
                // A null position counts as 0. The bar uses the same whole-second value as the
                // label, so both agree with max.
                val duration = binding.videoView.getCurrDuration() ?: 0
                val sDuration =
                    DateUtils.formatDuration(((duration + 100) / 1000 + 0.5).toInt())
                CoroutineScope(Dispatchers.Main).launch {
                    binding.tvCurrDuration.text = sDuration
                    binding.sbBar.progress = ((duration + 100) / 1000 + 0.5).toInt()
                }
                delay(500)
            }
        }
    }

    protected override fun onDestroy() {
        super.onDestroy()

        //外部传进来的视频文件直接删除
        try {
            // Only files under StoragePaths.cacheDir() are deleted, using a case-sensitive prefix
            // match, and paths elsewhere are left alone. Any exception is logged rather than
            // stopping teardown.
            if (videoPath != null) {
                if (videoPath!!.startsWith(
                        StoragePaths.cacheDir(),
                        false
                    )
                ) {
                    val file = File(videoPath)
                    file.delete()
                }
            }
        } catch (e: Exception) {
            Logger2.log(ExceptionLogMessage(e))
        }
        // Dropping all pending messages keeps the handler from acting after destruction.
        messageHandler.removeCallbacksAndMessages(null)
        released = true
        // videoPreview, its playerWrapper and its renderer must be non-null here. A null throws
        // before the remaining releases run.
        val view = videoPreview!!
        if (view.playerWrapper!!.mediaPlayer.isPlaying) {
            view.playerWrapper!!.mediaPlayer?.stop()
        }
        view.playerWrapper!!.run {
            release()
            destroy()
        }
        view.renderer!!.filterGroup.run {
            firstFilter?.destroy()
            secondFilter?.destroy()
        }
        // The activity's own MediaPlayer is released separately from the view's wrapper, and then
        // the progress scope is cancelled.
        mediaPlayer.release()
        job.cancel()
    }

    /**
     * Message 3 clears the playing flag.
     */
    override fun onPaused() {
        messageHandler.sendEmptyMessage(3)
    }

    /** Playing follows the play button: hidden while the video plays (message 1), shown otherwise (3). */
    fun updatePlayState() {
        messageHandler.sendEmptyMessage(if (binding.ivPlay.visibility == View.VISIBLE) 3 else 1)
    }

    /**
     * Both the view's wrapper and the activity's own player are paused.
     */
    protected override fun onPause() {
        super.onPause()
        videoPreview!!.playerWrapper!!.pause()
        pausePlayer()
    }

    /**
     * Stops the progress loop while hidden; onVideoStart creates a new scope when playback starts
     * again.
     */
    protected override fun onStop() {
        super.onStop()
        job.cancel()
        pausePlayer()
    }

    /**
     * Back is ignored while loadingDialog is showing.
     */
    override fun onBackPressed() {
        if (!loadingDialog.isShowing) {
            super.onBackPressed()
        }
    }

    /**
     * Reads the intent extras, checks the file's tracks, hands the path to the preview view and
     * wires the click listeners, each of which receives this activity and a numeric selector.
     */
    override fun init() {
        val currMaterialCode = getIntent().getStringExtra("currMaterialCode")
        val serializableExtra = intent.getSerializableExtra("currentSceneType")
        // A non-null extra with non-empty text is cast to FilterScene and throws if it is another
        // type; otherwise LightBox is used.
        currentSceneType = if (serializableExtra != null && serializableExtra.toString().length > 0) {
            serializableExtra as FilterScene
        } else {
            FilterScene.LightBox
        }
        // The seek bar only displays progress and cannot be dragged.
        binding.sbBar.isClickable = false
        binding.sbBar.isEnabled = false
        binding.sbBar.isFocusable = false
        videoPreview = binding.videoView

        materialBean = intent.getParcelableExtra("bean")
        videoPreview?.setOnClickListener(PreviewClickListener(this, 0))

        (this.overlay as DefaultToolbar).getBackButton().setOnClickListener(PreviewToolbarListener(this, 0))


        // Runs before the path is read, so the LUT load starts first; the bean may be null.
        setFilter(materialBean)

        videoPath = intent.getStringExtra("path")
        try {
            // setDataSource can throw IOException, which skips setVideoPath and the callback
            // registration below.
            if (videoPath != null) {
                // MediaExtractor 用于提取视频和音频的编码数据
                val extractor = MediaExtractor()
                // 设置视频文件的路径，抽取音频信息，视频信息
                extractor.setDataSource(videoPath!!)
                // 找出视频文件中视频通道对应的角标
                val videoTrack: Int = MixUtil.findTrackIndex(extractor, true)
                val audioTrack: Int = MixUtil.findTrackIndex(extractor, false)

                // An index of -1 is treated as no such track. Either case shows an
                // unsupported-video dialog, but execution continues and the path is still handed
                // to the preview view. The video case uses DialogActionListener and the audio case
                // uses FinishOnDismissListener.
                if(videoTrack == -1){
                    Logger2.log(NoVideoTrackLog)
                    val params = AlertParams()
                    params.title.str = "不支持该视频"
                    params.message.str = ""
                    params.negativeText = "确定"
                    params.negativeListener = DialogActionListener(6, this)
                    val dialog = MessageDialog<DetachableView>()
                    dialog.params = params
                    dialog.showDialog(supportFragmentManager)
                }else if(audioTrack == -1){
                    Logger2.log(NoAudioTrackLog)
                    val params = AlertParams()
                    params.title.str = "不支持该视频"
                    params.message.str = ""
                    params.negativeText = "确定"
                    params.negativeListener = FinishOnDismissListener(this)
                    val dialog = MessageDialog<DetachableView>()
                    dialog.params = params
                    dialog.showDialog(supportFragmentManager)
                }
            }
            Logger2.log(VideoPathLog(this))

            val videoPaths: MutableList<String?> = ArrayList()
            videoPaths.add(videoPath)

            videoPreview!!.setVideoPath(videoPaths)
            // Registers this activity as the view's callback target.
            videoPreview!!.setIMediaCallback(this)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        binding.tvFinish.setOnClickListener(PreviewNavListener(this, 0))

        //滤镜
        binding.tvFilter.setOnClickListener(PreviewClickListener(this, 1))

        binding.tvMusic.setOnClickListener(ClickRouter(3, this))

        binding.ivSave.setOnClickListener(ViewClickRouter(28, this))

        binding.ivPlay.setOnClickListener(ClickDispatcher3(3, this))

        //确定按钮
        binding.tvSuccess.setOnClickListener(ClickDispatcher(7, this))

        binding.llShareMenu.setOnClickListener(MultiActionClickListener(6, this))

    }

    /**
     * Does nothing until prepared is true. runCatching swallows any failure thrown by the player.
     */
    fun pausePlayer() {
        if (!prepared) {
            return
        }
        runCatching {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
            }
        }
    }

    /**
     * Same guard as pausePlayer: a no-op before prepared, and errors are swallowed.
     */
    fun seekPlayer(msec: Int) {
        if (!prepared) {
            return
        }
        runCatching {
            mediaPlayer.seekTo(msec)
        }
    }

    /**
     * Posts a zeroed label and bar to the main thread so it can be called from any thread.
     */
    fun resetCurrDuration() {
        CoroutineScope(Dispatchers.Main).launch {
            val s = DateUtils.formatDuration(0)
            binding.tvCurrDuration.text = s
            binding.sbBar.progress = 0
        }
    }

    /**
     * filterBean is updated even when null. A non-null bean starts an asynchronous 512x512 load of
     * its lutImg; on success the bitmap is stored and given to the view, and on failure the
     * previous LUT stays. Null clears the LUT at once.
     */
    fun setFilter(materialBean: PhotoLensDto?) {
        filterBean = materialBean
        if(materialBean != null) {
            ImageLoader.loadBitmap(
                this,
                materialBean.lutImg,
                512,
                512,
                object : ImageLoader.LoadCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        this@PreviewActivity.lutBitmap = bitmap
                        videoPreview!!.setLutBitmap(bitmap)
                    }
                    override fun onLoadFailed() = Unit
                })
        }else{
            lutBitmap = null
            videoPreview!!.setLutBitmap(null)
        }
    }

    /**
     * Hides the filter content and list, and shows viewSub.
     */
    fun showFilter() {
        Logger2.log("showFilter")
        binding.flFilterContent.visibility = View.GONE
        binding.llFilter.visibility = View.GONE
        binding.viewSub.visibility = View.VISIBLE
    }

    /**
     * Separate from the view's player. Only pausePlayer, seekPlayer, onDestroy and the init block
     * use it.
     */
    val mediaPlayer = MediaPlayer()

    /**
     * Built with the no-argument Handler during construction, so it uses the main thread's Looper.
     * Message 0 starts updateRunnable, 1 and 3 set playing, and 4 shows savePath and dismisses
     * loadingDialog. Other codes are ignored.
     */
    val messageHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    Executors.newSingleThreadExecutor().execute(updateRunnable)
                }
                1 -> {
                    playing = true
                }
                3 ->{
                    playing = false
                }
                4 -> {
                    Toast.makeText(this@PreviewActivity, "视频保存地址   ${savePath}", Toast.LENGTH_SHORT).show()
                    loadingDialog.dismiss()
                }
            }
        }
    }

    private val updateRunnable: Runnable = DelayedRunnable(11, this)

    /**
     * Runs SaveVideoSuccessJob on the main thread with the given paths; the activity argument is
     * passed through rather than this.
     */
    fun saveVideo(activity: PreviewActivity, inputPath: String, outPath: String, audioPath: String) {
        CoroutineScope(Dispatchers.Main).launch { SaveVideoSuccessJob(audioPath, activity, inputPath, outPath).run() }
    }

    var videoPreview: VideoPreviewView? = null
    /**
     * Path from the intent, deleted on destroy when it lies inside the cache directory.
     */
    var videoPath: String? = null
    var musicPath: String = ""
    var audioPath: String = ""
    /**
     * Set in onDestroy once teardown starts.
     */
    var released: Boolean = false

    /**
     * Created only on first access.
     */
    val fragmentManagerLazy = lazy { FragmentStackManager(supportFragmentManager) }

    var playing = false

    //当前模式
    var currentSceneType: FilterScene = FilterScene.LightBox
    var savePath: String? = null
    var outputPath: String? = null
    var prepared = false

    var titleText: String = ""

    var materialBean: PhotoLensDto? = null

    var lutBitmap: Bitmap? = null

    var filterBean: PhotoLensDto? = null
    val filterType: FilterType = FilterType.NONE

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
    var previousBean: PhotoLensDto? = null

    /**
     * Shared with the progress loop and replaced in onVideoStart, because a cancelled scope cannot
     * launch again.
     */
    var job: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Runs at construction, before init, so the player uses the music stream.
     */
    init {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
    }
}
