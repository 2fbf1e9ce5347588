package com.milaren.asp.ui.photo.onetapbeauty

import app.ui.events2.BaseRecyclerAdapter
import android.view.View
import app.beautify2.OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult

class ThumbnailClickListener(
    private val thumbnailAdapter: ShowOneKeyBeautifyImage8Activity.ThumbnailAdapter, private val activity: ShowOneKeyBeautifyImage8Activity
) : BaseRecyclerAdapter.OnItemClickListener<OneKeyBeautifyFilterResult> {
    /**
     * Every row is rebound, so both the old highlight and the new one are refreshed. After that
     * the large strip moves to the same position.
     */
    override fun onItemClick(
        adapter: BaseRecyclerAdapter<OneKeyBeautifyFilterResult, *>?,
        view: View, pos: Int
    ) {
        thumbnailAdapter.apply {
            selectedPosition = pos
            notifyDataSetChanged()
        }
        activity.binding.rcBigImg.k0(pos)
    }

}
