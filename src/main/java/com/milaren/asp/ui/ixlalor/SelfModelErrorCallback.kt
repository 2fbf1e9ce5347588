/*
 * Handles a failed self-model load by clearing the loading state, logging the error and showing
 * the upload entry with the model items already held by the matching primary category.
 */
package com.milaren.asp.ui.ixlalor

import com.milaren.asp.bean.IxlaLorModelItem
import com.milaren.asp.bean.RaceSection
import com.milaren.asp.net.NetErrorLogger

internal class SelfModelErrorCallback(
    private val selection: RaceSection,
    private val activity: IxlaLorModelActivity,
    private val selectedCode: String
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        activity.loadingDialog.dismiss()
        activity.loadingCategoryCode = null
        NetErrorLogger.log(throwable)
        // An unknown id gives an empty list, and items that are not models are filtered out before
        // they are copied into an ArrayList.
        val fallbackItems = (activity.primaryCategories.firstOrNull { category -> category.id == selectedCode }
            ?.items
            ?: emptyList())
            .mapNotNull { item -> item as? IxlaLorModelItem }
            .let { items -> ArrayList(items) }
        activity.showUploadEntry(selection.code, fallbackItems)
    }
}
