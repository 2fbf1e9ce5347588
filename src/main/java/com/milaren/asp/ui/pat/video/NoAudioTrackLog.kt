package com.milaren.asp.ui.pat.video

/**
 * Supplies the fixed text logged when the chosen file has no audio track.
 */
object NoAudioTrackLog : () -> Any {
    override fun invoke() = "PreviewActivity: no audio track"
}
