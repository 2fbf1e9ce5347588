/*
 * Refreshes the preview, with the same body as showBackgroundMain.
 */
package app.photo.adjust

import com.milaren.asp.ui.photo.PhotoAdjustActivity

fun PhotoAdjustActivity.showReflectionMain() {
    refreshPreview()
}
