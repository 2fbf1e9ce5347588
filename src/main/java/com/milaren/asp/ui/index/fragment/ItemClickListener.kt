/*
 * Handles taps on the banner list by reading the tapped item from the adapter given at
 * construction and passing it, through a shared reference, to ShowSelectionAction behind the login
 * check. A null item ends the tap with no login prompt.
 */
package com.milaren.asp.ui.index.fragment

import adapters.BannerAdapter
import android.view.View
import com.milaren.asp.bean.JigsawItem
import app.imageload.ViewHelpersKt
import kotlin.jvm.internal.Ref
import com.chad.library.adapter4.BaseQuickAdapter

// Opens the clicked jigsaw item once the login requirement is met.
class ItemClickListener(
    private val adapter: BannerAdapter,
    private val fragment: DesignStudioFragment
) : BaseQuickAdapter.OnItemClickListener<Any> {
    override fun onClick(clickedAdapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        // The ObjectRef lets ShowSelectionAction read the same item later, when requireLogin runs
        // it.
        val selectedItemRef = Ref.ObjectRef<JigsawItem?>()
        // An item that is not a JigsawItem makes this cast throw.
        selectedItemRef.element = adapter.getItem(position) as JigsawItem?
        if (selectedItemRef.element == null) return
        ViewHelpersKt.requireLogin(fragment, ShowSelectionAction(fragment, selectedItemRef))
    }
}
