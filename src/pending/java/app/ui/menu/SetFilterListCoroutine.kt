/*
 * Prepares filter groups for MenuFilterFragment2 and picks the tab to open on. First it marks
 * filters of checkType "2" that have a valid usageKey as used when FeatureUsage reports them, on
 * whatever dispatcher the caller uses. Then, on the main thread, it chooses the start group: the
 * one holding fragment.selectedFilter, else the first with an unlocked filter, else the first
 * non-empty one, else 0. Last, it wires the tabs, adapter and pager to that index.
 */
package app.ui.menu

import com.milaren.asp.response.FilterList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import usage.FeatureUsage
import app.format2.ActivityUtil
import java.util.ArrayList

private suspend fun setFilterListCoroutine(
        fragment: MenuFilterFragment2,
        filters: ArrayList<FilterList>,
    ) {


        for (item in filters) {
            //查询包内包含的滤镜记录
            for (filterInfo in item.filters) {
                // Filters of other check types keep their used flag unchanged.
                if (filterInfo.checkType == "2" && ActivityUtil.isValid(filterInfo.usageKey)) {
                    val useCount = FeatureUsage.isUsed(
                        fragment.context,
                        filterInfo.usageKey
                    )
                    if (useCount) {
                        filterInfo.used = true
                    }
                }
            }
        }
        withContext(Dispatchers.Main){
        var defaultInit = -1
        var defaultTitle = ""
        //如果有上次使用记录则从上次使用记录中定位
        if (filters.isNotEmpty()) {
            if (fragment.selectedFilter!=null){
                // If the selected filter's id sits in the third group, the result is 2; -1 means
                // no group holds it.
                defaultInit = filters.indexOfFirst { group ->
                    group.filters.any { move -> move.id == fragment.selectedFilter!!.id }
                }
            }
            //如果上次记录 寻址失败
            if (defaultInit <0){
                defaultInit = filters.indexOfFirst { group ->
                    group.filters.any { move -> !move.isLocked }
                }
            }
            if (defaultInit <0){
                defaultInit = filters.indexOfFirst { group ->
                    group.filters.isNotEmpty()
                }
            }
        }
        // Reached when the list is empty or every group is empty, so the pager always gets a valid
        // start index.
        if (defaultInit <0){
            defaultInit = 0
        }
            var currentIndex = 0
            // This launch is dispatched, not run inline, so the view setup runs after the current
            // main-thread block.
            CoroutineScope(Dispatchers.Main).launch {
                fragment.filterFragmentIndex = defaultInit
                fragment.binding.phoneEditTopTab.setupWithViewPager(fragment.binding.phoneEditVp)
                fragment.mAdapter.update(filters, defaultTitle, defaultInit, currentIndex)
                // A limit equal to the group count keeps every filter page alive at once.
                fragment.binding.phoneEditVp.offscreenPageLimit = filters.size
                fragment.binding.phoneEditVp.adapter = fragment.mAdapter
                // Set after the adapter so the index refers to the new pages.
                fragment.binding.phoneEditVp.currentItem = defaultInit
            }

        }

    }
