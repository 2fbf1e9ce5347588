/*
 * A thumbnail tap selects that position, redraws the strip so only it carries the border, and
 * jumps the big-image list to the same position.
 */
package com.milaren.asp.ui.photo.onetapbeauty

import com.chad.library.adapter4.BaseQuickAdapter
import android.view.View
import app.beautify2.OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult

class ThumbnailClickListener(
    private val thumbnailAdapter: ShowOneKeyBeautifyImage8Activity.ThumbnailAdapter, private val activity: ShowOneKeyBeautifyImage8Activity
) : BaseQuickAdapter.OnItemClickListener<OneKeyBeautifyFilterResult> {
    override fun onClick(
        adapter: BaseQuickAdapter<OneKeyBeautifyFilterResult, *>,
        view: View, pos: Int
    ) {
        thumbnailAdapter.apply {
            selectedPosition = pos
            notifyDataSetChanged()
        }
        // pos indexes both lists, since both adapters were given the same filterItems list.
        activity.binding.rcBigImg.scrollToPosition(pos)
    }

}
