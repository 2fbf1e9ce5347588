/*
 * Handles two clicks on the filter tools screen, chosen by the kind given at construction. Kind 0
 * opens the filter configuration screen. It passes the current preview-filter count as the
 * position and a result callback bound to the host activity. Any other kind fills the activity's
 * shared formula from the screen in the same steps as the save listener. It then launches the
 * take-same-photo screen with the formula's JSON and its authority name and code.
 */
package app.filter.ui

import android.os.Bundle
import android.view.View
import ui.base.BaseActivity
import com.milaren.asp.filtertools.AddFilterConfigurationActivity
import com.milaren.asp.filtertools.FilterToolsIndexActivity
import com.milaren.asp.ui.pat.TakeSamePhotoActivity
import app.beautify.Filter
import app.beautify.FilterInfo
import app.beautify.PreviewFilters
import json.JsonUtil
import navigation.ActivityNavigator

/**
 * 滤镜工具页点击事件策略
 *
 * 处理添加滤镜配置和跳转拍同款页的逻辑。
 *
 * @property activity 宿主 Activity
 * @property kind 点击类型：0-添加滤镜配置，其他-跳转拍同款页
 */
class FilterToolsClickListener(
    val activity: FilterToolsIndexActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                // The item count is the index just past the last item, so it points to the end of
                // the list; an empty list gives position 0.
                bundle.putInt("position", activity.filterAdapter.getItemCount())
                ActivityNavigator.startActivity(
                    activity,
                    AddFilterConfigurationActivity::class.java,
                    bundle,
                    FilterToolsIndexActivity.PreviewFilterAddCallback(activity)
                )
            }
            else -> {
                // These assignments must run before toJson below, or the launched screen would get
                // whatever the formula held before this click.
                val promptInfo = FilterInfo("", false, "", "", false, "", "", false)
                activity.formula.bgConfig = activity.backgroundConfig
                activity.formula.setPromptInfo(promptInfo)
                activity.formula.versionCode = activity.binding.edtVersion.text.toString()
                activity.formula.schemeTitle = activity.binding.edtName.text.toString()
                activity.formula.previewFilters = activity.filterAdapter.data as ArrayList<PreviewFilters>
                activity.formula.setPreprocessSteps(activity.advanceAdapter.data as ArrayList<Filter>)
                // The host's activity must be a BaseActivity, or the cast throws before launch.
                TakeSamePhotoActivity.Launcher.launch(
                    activity.requireActivity() as BaseActivity,
                    JsonUtil.toJson(activity.formula),
                    activity.formula.authorityName.toString(),
                    activity.formula.authorityCode.toString(),
                    ""
                )
            }
        }
    }
}
