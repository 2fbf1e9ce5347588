/*
 * Handles a loaded favorite list for one section tab. It ends the loading state, stores the tab's
 * filter values and each item's template code, converts the items, caches them under the tab key,
 * and displays them only when that tab is still current.
 */
package com.milaren.asp.ui.ixlalor

import logging.Logger2
import com.milaren.asp.bean.IxlaLorFavoriteItem
import com.milaren.asp.bean.RaceSection

class CategoryLoadCallback(
    private val section: RaceSection,
    private val activity: IxlaLorModelActivity,
    private val tabKey: String
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws for null or non-list input; an empty list still clears loading and
        // caches an empty result.
        val items = p1 as List<IxlaLorFavoriteItem>
        activity.loadingDialog.dismiss()
        activity.loadingCategoryCode = null
        activity.filterValueMaps[tabKey] =
            IxlaLorModelActivity.buildFilterValueMap(items)
        items.forEach { item ->
            val key = Logger2.itemIdOf(item).let {
                if (!it.isBlank()) return@let it
                Logger2.fallbackIdOf(item)
            }
            // Items with both ids blank get no template code entry.
            if (key.isBlank()) return@forEach
            activity.templateCodeMap.put(key, Logger2.templateCodeOf(item))
        }
        val modelItems = Logger2.buildCategoryItems(
            items,
            section.code,
            "",
            "official",
            activity.mainCategories
        )
        activity.updateSectionItems(tabKey, modelItems)
        // A reply for a tab the user has already left is cached but not shown.
        if (activity.currentSection()?.id == tabKey) {
            activity.showSectionItems("当前分类暂无收藏", modelItems)
        }
    }
}
