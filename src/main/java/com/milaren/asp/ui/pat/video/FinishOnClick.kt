/*
 * Dialog button listener that finishes the given preview activity for whichever button is pressed.
 */
package com.milaren.asp.ui.pat.video

import android.content.DialogInterface

class FinishOnClick(activity: PreviewActivity) : DialogInterface.OnClickListener {
    private val activity: PreviewActivity
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }

    init {
        this.activity = activity
    }
}
