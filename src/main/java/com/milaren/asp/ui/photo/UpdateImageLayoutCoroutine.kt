/*
 * Clears the image container's bottom margin and logs the menu height. It then reapplies the
 * layout params, sets the mask's un-down flag and refreshes the result Mat and image layout, in
 * that order.
 */
package com.milaren.asp.ui.photo

import android.widget.LinearLayout
import logging.Logger2

internal class UpdateImageLayoutCoroutine(
    private val activity: PhotoAdjustActivity
) {
    fun run() {
        var layoutParams = activity.binding.flImage.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(
            0,
            0,
            0,
            activity.binding.flMenu.height
        )
        // This call overrides the margins set just above, so the bottom margin ends at zero.
        layoutParams.setMargins(0, 0, 0, 0)
        Logger2.debug(activity.binding.flMenu.height, "updateImageLayoutDelay")

        // Assigning the params back makes the view request a new layout; changing the margins
        // alone does not.
        activity.binding.flImage.layoutParams = layoutParams
        activity.binding.imMask.setUnDown(true)
        activity.viewModel.updateResultMat(activity.viewModel.resultMat, false)
        activity.refreshImageLayout("updateImageLayoutDelay.run")
    }
}
