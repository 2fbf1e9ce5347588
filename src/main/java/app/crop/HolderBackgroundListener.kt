/*
 * Animates a list row's background by setting each animated value, read as an Int color, on the
 * holder's item view.
 */
package app.crop

import android.animation.ValueAnimator
import com.chad.library.adapter4.viewholder.QuickViewHolder

class HolderBackgroundListener(private val holder: QuickViewHolder) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        holder.itemView.setBackgroundColor(animator.animatedValue as Int)
    }
}
