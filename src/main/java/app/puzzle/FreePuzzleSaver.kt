/*
 * Renders the current image-edit fragment's free-puzzle layout into a new ARGB_8888 bitmap at the
 * configured output size. invokeSuspend stretches the fragment's background over the whole canvas,
 * then draws each ImageSticker on top in list order, so later stickers cover earlier ones. The
 * cast and the !! assertions throw if the current fragment is not an ImageEditFragment or its
 * view, config or background is null.
 */
package app.puzzle

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import app.sticker.ImageSticker
import app.sticker.StickerInfoBuilder
import com.milaren.asp.ui.puzzle.PuzzleMainActivity
import app.editor.ImageEditFragment

class FreePuzzleSaver(private val activity: PuzzleMainActivity) {

    fun invokeSuspend(): Bitmap {
        val fragment = activity.fragmentAdapter.currentFragment as ImageEditFragment
        val beautifyView = fragment.beautifyView!!
        val stickers = beautifyView.stickerView.stickers
        val imageConfig = fragment.imageConfig!!
        var canvas: Canvas
        val bitmap = Bitmap.createBitmap(imageConfig.outW, imageConfig.outH, Bitmap.Config.ARGB_8888).also {
            canvas = Canvas(it)
        }
        val background = fragment.background!!
        val outWidth = imageConfig.outW.toFloat()
        val outHeight = imageConfig.outH.toFloat()
        // A null source rect draws the whole background scaled to exactly outW by outH, so its
        // aspect ratio is not kept.
        canvas.drawBitmap(background, null, RectF(0.0f, 0.0f, outWidth, outHeight), null)
        // Draws each image sticker onto the output with its rotation, scale and position.
        val iterator = stickers.iterator()
        while (iterator.hasNext()) {
            val sticker = iterator.next()
            if (sticker is ImageSticker) {
                val stickerBean = StickerInfoBuilder.createStickerBean(beautifyView.stickerView, sticker, 0)
                val matrix = Matrix().apply {
                    val bitmap = sticker.bitmap
                    val divisor = 2f
                    // Rotation comes first and pivots on the sticker bitmap's own center, in
                    // unscaled bitmap pixels.
                    postRotate(stickerBean.radian, bitmap.width / divisor, bitmap.height / divisor)
                    val scaleX = stickerBean.width.toFloat() / bitmap.width
                    val scaleY = stickerBean.height.toFloat() / bitmap.height
                    // Maps bitmap pixels to the bean's size around the origin; for example, a
                    // 200-pixel-wide bitmap with a width of 100 gives scaleX 0.5.
                    postScale(scaleX, scaleY)
                    val offsetDivisor = divisor
                    // The bean's x and y are treated as the sticker's center, so x 300 with width
                    // 100 places the left edge at 250.
                    postTranslate(stickerBean.x.toFloat() - stickerBean.width.toFloat() / offsetDivisor, stickerBean.y.toFloat() - stickerBean.height.toFloat() / offsetDivisor)
                }
                canvas.drawBitmap(sticker.bitmap, matrix, null)
            }
        }
        return bitmap
    }
}
