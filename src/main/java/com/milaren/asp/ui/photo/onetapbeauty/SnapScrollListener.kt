/*
 * When the big-image pager comes to rest, marks the snapped page as selected in the thumbnail
 * strip, so the highlight follows swipes.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapScrollListener(
    private val snapHelper: SnapHelper, private val activity: ShowOneKeyBeautifyImage8Activity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val snapView = snapHelper.findSnapView(recyclerView.layoutManager)
            val position = recyclerView.getChildAdapterPosition(snapView!!)
            activity.thumbnailAdapter.apply {
                selectedPosition = position
                // A full rebind redraws both the old and the new highlight border.
                notifyDataSetChanged()
            }
        }

    }

}
