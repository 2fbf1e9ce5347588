/*
 * Plays a tutorial video with a tap-toggled control overlay, mutes and restores the music volume,
 * opens a linked product in an external app and toggles a favorite through the API. A Handler
 * drives two messages: one refreshes the time label and seek bar every second and re-posts itself,
 * and the other hides the controls five seconds after they appear or playback resumes. init
 * requests the article by the intent's id and wires the listeners. finish restores the volume if
 * it was left muted, and onDestroy drops pending messages so the Handler stops touching views.
 */
package com.milaren.asp.ui.index

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.SeekBar
import app.screen.ToastUtil
import ui.base.BaseViewBindingActivity
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.ClickDispatcher3
import app.ui.listeners.FavoriteToggleCallback
import app.ui.listeners.TutorialDetailCallback
import app.featureusage.getVolume
import com.easy.core.AppConfig
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.ArticleItem2
import com.milaren.asp.databinding.ActivityTutorialDetailBinding
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.ui.user.LoginActivity
import navigation.ActivityNavigator
import prefs.PreferenceStore

class TutorialDetailActivity : BaseViewBindingActivity<ActivityTutorialDetailBinding>(), SeekBar.OnSeekBarChangeListener {
    /**
     * While this is null, the goods branch does nothing, the favorite branch returns after the
     * login check, and refreshFavorite shows the plain icon.
     */
    var tutorial: ArticleItem2? = null

    /**
     * The player page hides the status bar and toolbar but keeps the divider.
     */
    override fun applyPortraitLock() {
        pageConfig.builder.statusBarVisible = false
        pageConfig.builder.toolbarVisible = false
        pageConfig.builder.dividerVisible = true
    }

    /**
     * These are the Handler message codes; any other what value is ignored.
     */
    private val progressMessage = 1
    private val hideMessage = 2

    @SuppressLint("HandlerLeak")
    private val handler: Handler =
        object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == progressMessage) {
                    // For example, at 65,000 of 300,000 ms the label reads 01:05 / 05:00, and the
                    // seek bar takes the raw millisecond position.
                    binding.progressBarNum.text =
                        formatTime(binding.vvVideo.currentPosition) + " / " +
                        formatTime(binding.vvVideo.duration)
                    binding.progressBar.progress = binding.vvVideo.currentPosition
                    // The tick keeps re-posting until pause or hideControls removes it.
                    sendEmptyMessageDelayed(progressMessage, 1000)
                } else if (msg.what == hideMessage) {
                    hideControls()
                }
            }
        }

    /** 控制按钮、seekbar组件的展示状态，默认true */
    private var controlsVisible = true

    override fun onClick(v: View) {
        when (v.id) {
            // A tap on the play area or the info view flips the overlay according to
            // controlsVisible.
            R.id.fl_play_video, R.id.view_info -> {
                if (controlsVisible) {
                    hideControls()
                } else {
                    showControls()
                }
            }

            R.id.player_pause -> {
                // Pausing cancels both the tick and the pending auto-hide, so the overlay stays
                // up. Resuming restarts the tick after 500 ms and schedules a hide after 5 s.
                if (binding.vvVideo.isPlaying) {
                    binding.vvVideo.pause()
                    handler.removeMessages(progressMessage)
                    handler.removeMessages(hideMessage)
                    binding.playPauseButton.setImageResource(
                        R.drawable.ic_video_large_pause,
                    )
                } else {
                    binding.vvVideo.start()
                    handler.sendEmptyMessageDelayed(progressMessage, 500)
                    handler.sendEmptyMessageDelayed(hideMessage, 5000)
                    binding.playPauseButton.setImageResource(R.drawable.ic_video_large_play)
                }
            }

            R.id.back -> {
                finish()
            }

            R.id.video_volume -> {
                val audioManager =
                    getSystemService(AUDIO_SERVICE) as android.media.AudioManager
                val currentVolume = audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC)
                // Mute toggle: a nonzero volume is stored under "videoVolume" and the stream is
                // set to 0. At 0 the volume is raised to getVolume(). Flag 0 changes the volume
                // without showing the system volume UI.
                if (currentVolume != 0) {
                    binding.videoVolume.setImageResource(R.drawable.ic_video_volume_no)
                    PreferenceStore.put(
                        AppConfig.Instance.getInstance().application.applicationContext,
                        "videoVolume",
                        currentVolume,
                    )
                    audioManager.setStreamVolume(
                        android.media.AudioManager.STREAM_MUSIC,
                        0,
                        0,
                    )
                } else {
                    audioManager.setStreamVolume(
                        android.media.AudioManager.STREAM_MUSIC,
                        getVolume(),
                        0,
                    )
                    binding.videoVolume.setImageResource(R.drawable.ic_video_volume)
                }
            }

            R.id.goods_info -> {
                if (tutorial?.goodsType == "taobao") {
                    var packageInfo: PackageInfo? = null
                    // getPackageInfo throws NameNotFoundException when the package is absent. The
                    // catch leaves packageInfo null, which selects the not-installed toast.
                    try {
                        packageInfo =
                            packageManager.getPackageInfo("com.taobao.taobao", 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                    if (packageInfo != null) {
                        val intent = Intent()
                        intent.setAction("Android.intent.action.VIEW")
                        // goodsSerial becomes the item id in the deep link opened in the external
                        // app's detail screen.
                        intent.setData(Uri.parse("taobao://item.taobao.com/item.htm?id=" + tutorial?.goodsSerial))
                        intent.setClassName(
                            "com.taobao.taobao",
                            "com.taobao.tao.detail.activity.DetailActivity",
                        )
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // 所有流程都走完没有任何提示，表示正常打开手机淘宝
                        startActivity(intent)
                    } else {
                        ToastUtil.show("未安装淘宝")
                    }
                }
            }

            R.id.cv_collect -> {
                // Favoriting requires a login: with no access token, the login screen opens and
                // nothing is sent.
                if (App.accessToken.isNullOrEmpty()) {
                    ActivityNavigator.startActivity(this, LoginActivity::class.java)
                    return
                }
                if (tutorial == null || tutorial!!.id == null) {
                    return
                }
                val map = RequestParams()
                // RequestParams.put takes the value first and the key second.
                map.put(tutorial!!.id!!, "articleId")
                // Sends "-1" when the article is already a favorite and "0" otherwise; the
                // response goes to FavoriteToggleCallback with this activity.
                map.put(if (tutorial!!.isFavorite) "-1" else "0", "status")

                val favoriteRequest =
                    ApiClient
                        .client
                        .collectArticle(
                            map.buildSignedParams(),
                        )
                favoriteRequest.enqueue(FavoriteToggleCallback(this))
            }
        }
    }

    override fun init() {
        overlay?.setTitle("")
        // The detail request is sent only when the intent carries an "id" extra.
        intent.getStringExtra("id")?.let {
            val params = RequestParams()
            params.put(it, "id")
            ApiClient
                .client
                .getArticleDetail(
                    params.buildSignedParams(),
                ).enqueue(TutorialDetailCallback(this))
        }
        // Back is ClickDispatcher3 1 and "go photograph" ClickDispatcher 5: the two numbers were
        // swapped (ClickDispatcher 1 is the main search's clear, ClickDispatcher3 5 a preview's
        // back), so each tap threw ClassCastException.
        binding.back.setOnClickListener(ClickDispatcher3(1, this))
        binding.playPauseButton.setOnClickListener(this)
        binding.progressBar.setOnSeekBarChangeListener(this)
        binding.viewInfo.setOnClickListener(this)
        binding.videoVolume.setOnClickListener(this)
        binding.goodsInfo.setOnClickListener(this)
        binding.cvCollect.setOnClickListener(this)
        val audioManager = getSystemService(AUDIO_SERVICE) as android.media.AudioManager
        // The icon starts in step with the music stream, showing the muted icon only at volume 0.
        if (audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) != 0) {
            binding.videoVolume.setImageResource(com.milaren.asp.R.drawable.ic_video_volume)
        } else {
            binding.videoVolume.setImageResource(com.milaren.asp.R.drawable.ic_video_volume_no)
        }
        binding.tvGoPhotograph.setOnClickListener(ClickDispatcher(5, this))
    }

    override fun finish() {
        val audioManager = getSystemService(AUDIO_SERVICE) as android.media.AudioManager
        // Leaving while muted restores getVolume(), so the page's mute does not outlast it.
        if (audioManager.getStreamVolume(android.media.AudioManager.STREAM_MUSIC) == 0) {
            audioManager.setStreamVolume(
                android.media.AudioManager.STREAM_MUSIC,
                getVolume(),
                0,
            )
        }
        super.finish()
    }

    override fun onDestroy() {
        // The null token removes every pending message, which ends the self-repeating tick.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean,
    ) {
        // Only drags by the user seek the video. Progress set by the tick arrives with fromUser
        // false, so it does not re-seek.
        if (fromUser) {
            binding.vvVideo.seekTo(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit

    private fun setControlsVisible(visible: Boolean) {
        // true makes the four controls GONE and false makes them VISIBLE, which is why
        // hideControls passes true and showControls passes false.
        val visibility = if (visible) View.GONE else View.VISIBLE
        binding.playPauseButton.visibility = visibility
        binding.progressBar.visibility = visibility
        binding.progressBarNum.visibility = visibility
        binding.videoVolume.visibility = visibility
    }

    private fun hideControls() {
        controlsVisible = false
        // This stops the tick while the controls are hidden; a queued hide message still runs
        // later and repeats this hide.
        handler.removeMessages(progressMessage)
        setControlsVisible(true)
    }

    private fun showControls() {
        controlsVisible = true
        // Drops any earlier auto-hide, refreshes the label at once by restarting the tick, and
        // schedules a fresh 5 s hide.
        handler.removeMessages(hideMessage)
        handler.sendEmptyMessage(progressMessage)
        handler.sendEmptyMessageDelayed(hideMessage, 5000)
        setControlsVisible(false)
    }

    fun refreshFavorite() {
        // The collected icon shows only when isFavorite is true; false or a null tutorial gives
        // the plain icon.
        binding.favorite.setImageResource(
            if (tutorial?.isFavorite != true) com.milaren.asp.R.drawable.collect else com.milaren.asp.R.drawable.collected,
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
        fun formatTime(time: Int): String {
            // Integer division truncates, so 125,999 ms gives 125 s, which formats as 02:05.
            // Minutes never wrap into hours, so 3,725,000 ms gives 62:05.
            val seconds = time / 1000
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60
            return String.format("%02d:%02d", minutes, remainingSeconds)
        }
    }
}
