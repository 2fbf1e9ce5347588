/*
 * Takes one loaded page of models for a category and drops it if the activity's request state has
 * moved on. Otherwise it stores the deduplicated items under the section id, reopens a section and
 * shows the items.
 */
package com.milaren.asp.ui.ixlalor

import com.milaren.asp.bean.PageBody
import com.milaren.asp.bean.RaceSection

/**
 * Model列表加载回调
 */
internal class ModelListLoadCallback(
    private val selection: RaceSection,
    private val activity: IxlaLorModelActivity,
    private val primaryCode: String,
    private val genderCode: String
) : (PageBody) -> Unit {
    override fun invoke(body: PageBody) {
        // These three checks discard stale pages: if the primary code, gender or selected category
        // changed after the request, this page must not overwrite the newer selection.
        if (activity.requestPrimaryCode != primaryCode) {
            return
        }
        if (activity.requestGender.code != genderCode) {
            return
        }
        if (activity.selectedCategoryCode != selection.code) {
            return
        }
        activity.loadingDialog.dismiss()
        val models = body.list
            .mapNotNull { item -> item.toItemInfo() }
            .distinctBy { item -> "${item.category}_${item.name}_${item.isFavorite}" }
        activity.updateSectionItems(selection.id, models)
        val currentCategory = activity.currentSection()
        // Uses the section this page was requested for when the activity reports none open.
        activity.openSection(currentCategory ?: selection, false)
        activity.showSectionItems("当前分类暂无模特", models)
    }
}
