/*
 * Handles a tap in the secondary category menu by closing the popup and then either switching the
 * primary category locally or starting a load. In favorite mode every choice is a local selection.
 * Otherwise a specific category is fetched through requestPageModelItems. "all" is built by
 * merging every non-"all" primary category on an IO coroutine, and MergedCategoryLoadCallback or
 * MergedCategoryFailureCallback handles the outcome.
 */
package com.milaren.asp.ui.ixlalor

import android.view.View
import androidx.lifecycle.lifecycleScope
import ixlalor.ModelListErrorCallback as MergedCategoryFailureCallback
import ixlalor.ModelListLoadedCallback as MergedCategoryLoadCallback
import ixlalor.SelectableItemAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.milaren.asp.bean.IxlaLorFilterOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryMenuClickListener(
    private val secondaryAdapter: SelectableItemAdapter,
    private val activity: IxlaLorModelActivity
) : BaseQuickAdapter.OnItemClickListener<Any> {
    override fun onClick(
        adapter: BaseQuickAdapter<Any, *>,
        view: View,
        position: Int
    ) {
        (secondaryAdapter.getItem(position) as? IxlaLorFilterOption)?.let { cat ->
            activity.getPopupWindow()?.dismiss()

            val isAllTab = cat.code == "all"
            // In favorite mode "all" only selects the matching primary category; if none has code
            // "all", the click does nothing.
            if (isAllTab && activity.isFavoriteMode()) {
                activity.selectPrimaryCategory(
                    activity.getPrimaryCategories().find { cat ->
                        cat.code == "all"
                    } ?: return, true, false
                )
                return
            }

            if (!isAllTab) {
                // Clicking the category that is already selected does nothing; in favorite mode
                // the match, which may be null, is selected without a request.
                if (activity.getSelectedCategoryCode() != cat.code) {
                    val rs = activity.getPrimaryCategories().find { it.code == cat.code }
                    if (activity.isFavoriteMode()) {
                        activity.selectPrimaryCategory(rs, true, false)
                        return
                    }
                    rs?.let {
                        // Without a partner code no request is made.
                        val partnerCode = activity.getPrimaryCode() ?: return
                        val genderCode = activity.getSelectedGender().code
                        activity.requestPageModelItems(it, partnerCode, genderCode)
                    }
                }
                return
            }

            val allPrimary = activity.getPrimaryCategories().find { cat ->
                cat.code == "all"
            }
            if (allPrimary == null) return
            // Reached only for "all" outside favorite mode; tapping "all" again while it is active
            // does nothing.
            if (activity.getSelectedCategoryCode() == "all") return
            // If the id of the "all" category is already among the touched keys, it is reselected
            // without a new load.
            if (activity.getTouchedKeys().contains(allPrimary.id)) {
                activity.selectPrimaryCategory(allPrimary, false, true)
                return
            }
            val partnerCode = activity.getPrimaryCode() ?: return
            val gender = activity.getSelectedGender().code
            // For partner "12" and gender "F" the key is "12_F".
            val cacheKey = "${partnerCode}_$gender"
            val mergeTargets = activity.getPrimaryCategories().filter { group ->
                group.code != "all"
            }
            if (mergeTargets.isEmpty()) return
            // The dialog is shown only if it is not already visible.
            activity.loadingDialog.takeIf { loading -> !loading.isShowing }?.show()
            val onLoaded = MergedCategoryLoadCallback(activity, partnerCode, gender, mergeTargets)
            val onFailed = MergedCategoryFailureCallback(activity, mergeTargets)
            val onError: suspend (Throwable) -> Unit = { onFailed(it) }
            activity.lifecycleScope.launch(Dispatchers.IO) {
                RequestPageModelItemsRequest(onError, cacheKey, onLoaded).execute()
            }
        }
    }
}
