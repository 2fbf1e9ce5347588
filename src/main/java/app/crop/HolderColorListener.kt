/*
 * On every animation frame, sets the animated value, cast to an Int color, as the background of
 * the holder's row view.
 */
package app.crop

import android.animation.ValueAnimator
import com.chad.library.adapter4.viewholder.QuickViewHolder

class HolderColorListener(private val holder: QuickViewHolder) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        holder.itemView.setBackgroundColor(animator.animatedValue as Int)
    }
}
