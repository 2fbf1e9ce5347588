package com.milaren.asp.ui.pat.video

/**
 * Supplies the fixed text logged when the chosen file has no video track.
 */
object NoVideoTrackLog : () -> Any {
    override fun invoke() = "PreviewActivity: no video track"
}
