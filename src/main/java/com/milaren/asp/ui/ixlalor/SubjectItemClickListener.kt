/*
 * Handles a tap on a category tag: a tap on the code already selected is ignored, and any other
 * tap looks up the primary category with that code and asks the activity to select it.
 */
package com.milaren.asp.ui.ixlalor

import android.view.View
import ixlalor.FavoriteTagAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.milaren.asp.bean.IxlaLorFilterOption

internal class SubjectItemClickListener(
    private val adapter: FavoriteTagAdapter,
    private val activity: IxlaLorModelActivity
) : BaseQuickAdapter.OnItemClickListener<Any> {
    override fun onClick(
        recyclerAdapter: BaseQuickAdapter<Any, *>,
        view: View,
        position: Int
    ) {
        val option = adapter.getItem(position) as? IxlaLorFilterOption ?: return
        if (activity.selectedCategoryCode == option.code) {
            return
        }
        // When no category matches, null is still passed to selectPrimaryCategory.
        val selection = activity.primaryCategories.firstOrNull { it.code == option.code }
        activity.selectPrimaryCategory(selection, true, false)
    }
}
