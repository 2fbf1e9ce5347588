/*
 * Applies the shadow menu's parameters to the photo. With autoSelect set and the auth code check
 * passing, applyShadowDirect is used. Otherwise a Mat goes to applyShadowParams, rebuilt first
 * from the body overlay when one exists.
 */
package com.milaren.asp.ui.photo

import android.graphics.Canvas
import app.ui.menu.ShadowMenuFragment
import com.milaren.asp.App
import imageconvert.ImageConverter
import kotlin.jvm.internal.Ref
import org.opencv.core.Mat

internal class RenderResultLambda(
    private val autoSelect: Boolean,
    private val activity: PhotoAdjustActivity,
    private val shadowMenu: ShadowMenuFragment,
    private val matRef: Ref.ObjectRef<Mat>
) : Function0<Unit> {
    override operator fun invoke() {
        var shortcutHandled = false
        if (autoSelect && App.isAuthCodeValid("0422")) {
            activity.applyShadowDirect(shadowMenu.shadowParams)
            shortcutHandled = true
        }

        if (!shortcutHandled) {
            if (activity.binding.bodyView.hasBody()) {
                // Draws the body view onto imBg's transparent bitmap, which must be non-null. The
                // result is stored in matRef so that holders of the same reference see the new
                // Mat.
                val bitmap = activity.binding.imBg.transparentBitmap!!
                val canvas = Canvas(bitmap)
                activity.binding.bodyView.drawTo(canvas)
                matRef.element = ImageConverter.bitmapToMat(2, bitmap)
                activity.applyShadowParams(shadowMenu.shadowParams, matRef.element)
            } else {
                // With no body, the Mat already in matRef is reused and the shadow view is
                // redrawn.
                activity.applyShadowParams(shadowMenu.shadowParams, matRef.element)
                activity.binding.shadowView.invalidate()
            }
        }
    }
}
