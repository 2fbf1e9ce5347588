/*
 * Points the item at index to the saved result, marks it finished (2) and redraws that cell.
 */
package com.milaren.asp.ui.cutout

internal fun removeBgUpdate(
    activity: BatchCutoutActivity,
    index: Int,
    path: String
) {
    (activity.adapter.getItem(index) as BatchCutoutActivity.BatchItem).path = path
    (activity.adapter.getItem(index) as BatchCutoutActivity.BatchItem).status = 2
    activity.adapter.notifyItemChanged(index)
}
