/*
 * After a 300 ms pause on the main thread, this restores a saved template from the view model's
 * edit-info JSON. It parses the JSON into a SubjectsItem and looks for that item's code across the
 * fragment's pager subjects. On the first match it moves the pager and posts the item to
 * AppState.userInfo, then applies the parsed item to the activity.
 */
package app.photo.adjust

import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import json.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.Logger2
import media.AppState
import app.ui.menu.StickerTemplateFragment
import app.screen.ToastUtil

suspend fun showSameStyle(activity: PhotoAdjustActivity, subjectFragment: StickerTemplateFragment) {
    delay(300L)
    withContext(Dispatchers.Main) {
        // Empty edit data does nothing: nothing is parsed and no toast is shown.
        if (activity.viewModel.editInfo.data.isNotEmpty()) {

            val subjectItem = JsonUtil.fromJson(SubjectsItem::class.java, activity.viewModel.editInfo.data)

            Logger2.log { "---" }
            Logger2.log { activity.viewModel.editInfo.data }
            if (subjectItem != null) {
                val code = subjectItem.code
                // Move the pager to the first page holding the saved template and select it there
                run loop@{
                    subjectFragment.pagerAdapter.subjects.forEachIndexed { index, subject ->
                        subject.items.forEach { si ->
                            if (si.code == code) {
                                subjectFragment.binding.vpPager.setCurrentItem(index, false)
                                AppState.userInfo.postValue(si)
                                // Leaves both loops at the first match. If nothing matches, the
                                // pager stays where it is, but the subject is still applied below.
                                return@loop
                            }
                        }
                    }
                }
                PhotoAdjustActivity.applySubject(activity, subjectItem)
            } else {
                ToastUtil.show(" 模板 选择一次 ")
            }
        }

    }
}
