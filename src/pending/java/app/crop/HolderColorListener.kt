package app.crop

import android.animation.ValueAnimator
import holder.ImageViewHolder

/**
 * Sets the item background to each animated value, so the animator must produce Int colors.
 */
class HolderColorListener(private val holder: ImageViewHolder) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        holder.itemView.setBackgroundColor(animator.animatedValue as Int)
    }
}
