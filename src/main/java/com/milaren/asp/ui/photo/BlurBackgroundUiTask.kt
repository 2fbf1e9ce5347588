/*
 * Dismisses the activity's loading dialog; blurBackgroundTask calls it on the main dispatcher.
 */
package com.milaren.asp.ui.photo

internal fun blurBackgroundUiTask(activity: PhotoAdjustActivity) {
    activity.loadingDialog.dismiss()
}
