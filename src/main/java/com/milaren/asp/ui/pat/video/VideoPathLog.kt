package com.milaren.asp.ui.pat.video

/**
 * Logs the path of the video the preview was opened with.
 */
class VideoPathLog(private val activity: PreviewActivity) : () -> Any {
    override fun invoke() = "videoPath: " + activity.videoPath
}
