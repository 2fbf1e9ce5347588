/*
 * Each animation frame rebuilds the view's scaleMatrix from scratch: scale by the animated Float,
 * shift by the target point minus half the image size, then redraw.
 */
package app.blur

import android.animation.ValueAnimator
import com.milaren.asp.ui.photo.view.BlurBackgroundView

class BlurAnimatorListener(val view: BlurBackgroundView, val targetX: Float, val targetY: Float) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val values = FloatArray(9)
        view.scaleMatrix.getValues(values)
        view.scaleMatrix.reset()

        //设置缩放值
        view.scaleMatrix.postScale(value, value)

        // Halving is integer division, so a width of 101 gives 50.
        val x = targetX - (view.image.width / 2).toFloat()
        val y = targetY - (view.image.height / 2).toFloat()
        //设置偏移值
        view.scaleMatrix.postTranslate(x, y)

        view.invalidate()
    }
}
