/*
 * Drives a cover-flow scroll animation: each animation frame rounds the animated float to an
 * integer offset on the layout manager and then asks it to update its child views.
 */
package app.coverflow

import android.animation.ValueAnimator
import com.easy.core.recycle.gallery.CoverFlowLayoutManger

class CoverFlowUpdateListener(private val layoutManager: CoverFlowLayoutManger, index: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        layoutManager.offset = Math.round((animation.animatedValue as Float))
        layoutManager.updateChildViews(null)
    }
}
