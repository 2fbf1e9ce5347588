/*
 * Main-thread step that redraws the preview via refreshPreview.
 */
package app.photo.adjust

import com.milaren.asp.ui.photo.PhotoAdjustActivity

fun PhotoAdjustActivity.showBackgroundMain() {
    refreshPreview()
}
