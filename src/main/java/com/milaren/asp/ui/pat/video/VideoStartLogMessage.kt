/*
 * Supplies the fixed marker string that is logged when video playback starts.
 */
package com.milaren.asp.ui.pat.video

object VideoStartLogMessage : () -> Any {
    override fun invoke() = "-----------onVideoStart------------"
}
