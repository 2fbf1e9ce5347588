/*
 * Shows the save-success dialog, but only while activity.isAlive(null) returns true.
 */
package com.milaren.asp.ui.solvoRia

import app.crop.SaveSuccessDialog

class SaveSuccessDialogCoroutine(private val activity: AIChatActivity) : Function0<Unit> {
    override fun invoke() {
        if (activity.isAlive(null)) {
            SaveSuccessDialog.Launcher.show(activity.supportFragmentManager, false)
        }
    }
}
