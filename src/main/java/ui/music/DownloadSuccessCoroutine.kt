/*
 * Reads a downloaded track's length and shows it in the music dialog's list row. MediaPlayer
 * prepares the file synchronously on the caller's dispatcher. A Main-thread block then stores the
 * duration in the BgmItem and updates the row's time text and progress bar. An exception from
 * preparing the file propagates to the caller's CoroutineExceptionHandler, such as
 * downloadSuccessFailureHandler.
 */
package ui.music

import android.media.MediaPlayer
import android.net.Uri
import android.widget.TextView
import app.screen.DateUtils
import com.easy.core.AppConfig
import com.milaren.asp.R
import com.milaren.asp.bean.BgmItem
import com.milaren.asp.ui.pat.view.VideoProgressBarView
import java.io.File
import logging.Logger2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Logs a failed [downloadSuccessCoroutine] (a file that cannot be prepared) instead of ending the app. */
@JvmField
val downloadSuccessFailureHandler = CoroutineExceptionHandler { _, error -> Logger2.info("downloadSuccess follow-up failed: $error") }

/**
 * position must index an item in adapter4; the row's views are updated only when that row is
 * currently bound.
 */
suspend fun downloadSuccessCoroutine(position: Int, fragment: MusicDialog, trackPath: String) {
    // 获取音频文件时长（毫秒）
    val duration: Int = run {
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setDataSource(AppConfig.Instance.getInstance().application.applicationContext, Uri.fromFile(File(trackPath)))
        mediaPlayer.prepare()
        // Duration is in milliseconds. For example, 185000 becomes 185 seconds for formatDuration
        // and setMaxPoint.
        val receiver = mediaPlayer.duration
        // The player is released as soon as the duration is read, because it is used for nothing
        // else.
        mediaPlayer.release()
        receiver
    }

    // 按秒格式化时长
    val formattedDuration = DateUtils.formatDuration(duration / 1000)

    // 更新UI
    withContext(Dispatchers.Main) {
        // 更新数据源
        (fragment.adapter4.getItem(position) as BgmItem).setDuration(duration)
        (fragment.adapter4.getItem(position) as BgmItem).totalTime = formattedDuration

        // 更新时长显示
        (fragment.adapter4.getViewByPosition(position, R.id.tv_time) as? TextView)?.text =
            formattedDuration

        // 更新进度条
        val progressBar = fragment.adapter4.getViewByPosition(position, R.id.video_progress)
        (progressBar as? VideoProgressBarView)?.setMaxPoint(duration / 1000)
    }
}
