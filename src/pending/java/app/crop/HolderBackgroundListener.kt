package app.crop

import android.animation.ValueAnimator
import holder.ImageViewHolder

/**
 * Expects Int color values from the animator and paints them on the item background.
 */
class HolderBackgroundListener(private val holder: ImageViewHolder) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        holder.itemView.setBackgroundColor(animator.animatedValue as Int)
    }
}
