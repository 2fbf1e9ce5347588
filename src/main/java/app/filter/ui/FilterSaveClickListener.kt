/*
 * Handles one of two clicks on the filter tools screen, chosen by the kind passed at construction.
 * Kind 0 copies the screen's inputs and both adapters' lists into the activity's shared formula
 * object. It then turns the formula into JSON, stores that text under the "Program" preference key
 * and copies it to the clipboard. Any other kind shows the loading dialog and acts on the first
 * scene list that is still null. Only when all four lists exist does it call pasteFormula.
 */
package app.filter.ui

import android.view.View
import com.milaren.asp.filtertools.FilterToolsIndexActivity
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import app.beautify.Filter
import app.beautify.FilterInfo
import app.beautify.PreviewFilters
import json.JsonUtil
import prefs.PreferenceStore
import app.geo.Enums
import app.screen.ClipboardUtil
import app.screen.ToastUtil

/**
 * 滤镜配方点击事件策略
 *
 * 根据 [kind] 区分保存并复制配方，或依次加载场景列表的点击逻辑。
 *
 * @property activity 宿主 Activity
 * @property kind 点击类型：0-保存并复制配方，其他-加载场景列表
 */
class FilterSaveClickListener(
    val activity: FilterToolsIndexActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // A prompt info with blank strings and false flags is set each time, so the saved
                // JSON carries it rather than any earlier prompt.
                val promptInfo = FilterInfo("", false, "", "", false, "", "", false)
                activity.formula.bgConfig = activity.backgroundConfig
                activity.formula.setPromptInfo(promptInfo)
                activity.formula.versionCode = activity.binding.edtVersion.text.toString()
                activity.formula.schemeTitle = activity.binding.edtName.text.toString()
                // The casts require each adapter's data list to be an ArrayList; any other list
                // type throws ClassCastException here.
                activity.formula.previewFilters = activity.filterAdapter.data as ArrayList<PreviewFilters>
                activity.formula.setPreprocessSteps(activity.advanceAdapter.data as ArrayList<Filter>)
                // The JSON is built only after every field above is set, so preferences and
                // clipboard get the same text.
                val str = JsonUtil.toJson(activity.formula)
                PreferenceStore.put(activity, "Program", str)
                ClipboardUtil.copy(activity, str)
                ToastUtil.show("保存成功并复制")
            }
            else -> {
                // The dialog is shown before branching, including the final branch that sends no
                // request.
                activity.loadingDialog.show()
                // The lists are checked in a fixed order, and one click loads only the first list
                // that is null.
                if (activity.sceneList == null) {
                    val listCallback = FilterListCallback(activity)
                    val filterParams = Enums.buildParams("", "osType", "1", "")
                    filterParams.put("OUTDOOR", "scene")
                    // The parameters are extended with the OUTDOOR entry and signed.
                    // FilterListCallback then receives the findLensList reply asynchronously.
                    val params = RequestParams.buildSignedParams(filterParams, false, "", 1)
                    ApiClient.client.findLensList(params).enqueue(listCallback)
                } else if (activity.iosSceneList == null) {
                    activity.loadIosSceneList()
                } else if (activity.outDoorList == null) {
                    activity.loadOutDoorList()
                } else if (activity.lightBoxList == null) {
                    activity.loadLightBoxList()
                } else {
                    activity.pasteFormula()
                }
            }
        }
    }
}
