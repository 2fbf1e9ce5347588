/*
 * Supplies the fixed marker string that is logged when playback reaches completion.
 */
package com.milaren.asp.ui.pat.video

object CompletionLogMessage : () -> Any {
    override fun invoke() = "-----------------       onCompletion     "
}
