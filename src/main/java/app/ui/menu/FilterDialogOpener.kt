/*
 * Opens the filter picker dialog using the fragment's current state. If no category groups are
 * loaded yet, it shows a wait toast and stops. Otherwise the dialog gets the scene type, a result
 * callback, the current groups as items, and an initial list built from both halves of the cached
 * tab pair for the scene.
 */
package app.ui.menu

import com.milaren.asp.response.FilterList
import app.dialog.FilterDialog
import scene.FilterScene
import app.screen.ToastUtil

/** 滤镜更多对话框 @param fragment 上下文 */
class FilterDialogOpener(private val fragment: MenuFilterFragment2) : () -> Unit {
    /** 触发打开滤镜更多对话框 */
    override fun invoke() {
        val fragment = fragment
        if (fragment.tabGroups.isEmpty()) {
            ToastUtil.show("正在获取最新滤镜 请稍等")
            return
        }
        FilterDialog(fragment.sceneType).apply {
            listener = DialogResultCallback(fragment)
            items = fragment.tabGroups
            val allFilters = ArrayList<FilterList>()
            // Any scene other than LightBox takes the OutDoor pair; if that pair is not loaded
            // yet, the current groups stand in for it.
            val sceneTabs = when (fragment.sceneType) {
                FilterScene.LightBox -> fragment.lightBoxTabs
                else -> fragment.outDoorTabs
            }
            if (sceneTabs != null) {
                allFilters.addAll(sceneTabs.first)
                allFilters.addAll(sceneTabs.second)
            } else {
                allFilters.addAll(fragment.tabGroups)
            }
            initialList = allFilters
        }.showDialog(fragment.childFragmentManager)
    }
}
