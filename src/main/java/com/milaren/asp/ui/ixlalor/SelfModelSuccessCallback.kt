/*
 * Handles loaded self-model items by clearing the loading state, building and reversing the list
 * and storing it under the requested section. It shows the upload entry only if that section is
 * still open.
 */
package com.milaren.asp.ui.ixlalor

import app.convert.buildSelfModelItems
import com.milaren.asp.bean.IxlaLorModelItem
import com.milaren.asp.bean.RaceSection

internal class SelfModelSuccessCallback(
    private val selection: RaceSection,
    private val activity: IxlaLorModelActivity,
    private val selectedCode: String
) : (List<IxlaLorModelItem>) -> Unit {
    override fun invoke(items: List<IxlaLorModelItem>) {
        activity.loadingDialog.dismiss()
        activity.loadingCategoryCode = null
        val selfModels = buildSelfModelItems(items, selection.code, selection.code, "self_model", activity.modelExtra)
            .asReversed()
        activity.updateSectionItems(selectedCode, selfModels)
        // This ignores a late response for a section the user has already left, apart from storing
        // its items.
        if (activity.currentSection()?.id == selectedCode) {
            activity.showUploadEntry(selection.code, selfModels)
        }
    }
}
