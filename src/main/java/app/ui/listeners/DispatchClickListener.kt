/*
 * Routes clicks from many screens through one View.OnClickListener: the integer action fixed at
 * construction picks a branch of the when, and target is cast to the single screen class that
 * branch expects. A mismatched pair of action and target is not caught at construction; it fails
 * with a ClassCastException at the cast when the click arrives. The listener holds no state of its
 * own. Each branch works only through the target's views, fields and callbacks, app-wide holders
 * such as App, PreferenceStore and MMKV, and static listeners on screen classes. Any action other
 * than 0 to 28 falls to the last branch, which expects a PuzzleMainActivity.
 */
package app.ui.listeners

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import statusbar.BarUtils
import com.easy.core.AppConfig
import com.google.gson.Gson
import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityPhotoAdjustBinding
import com.milaren.asp.ui.index.MainSearchActivity
import com.milaren.asp.ui.index.PublishProductActivity
import com.milaren.asp.ui.index.TrendsDetailActivity
import com.milaren.asp.ui.index.TrendsSearchActivity
import com.milaren.asp.ui.index.fragment.CommunityActivity
import com.milaren.asp.ui.index.fragment.ExhibitionHallActivity
import com.milaren.asp.ui.index.fragment.MainIndexFragmentV5
import com.milaren.asp.ui.pat.MagnifierPatActivity
import com.milaren.asp.ui.pat.SimpleSettingActivity
import com.milaren.asp.ui.pat.view.VideoProgressBarView
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity
import com.milaren.asp.ui.photo.RemoveBgTypeFragment
import com.milaren.asp.ui.photo.onetapbeauty.FilterSelectionActivity
import com.milaren.asp.ui.photo.onetapbeauty.ReselectMenuResultHandler
import app.screen.FragmentStackManager
import model.FindBasicConfigList
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyPhotoSelectActivity
import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImage8Activity
import com.milaren.asp.ui.photo.scenefusion.GenerateHistoryActivity
import com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity
import com.milaren.asp.ui.photo.watermark.RemoveWatermarkActivity
import com.milaren.asp.ui.puzzle.PuzzleMainActivity
import com.milaren.asp.ui.user.AboutUsActivity
import com.milaren.asp.ui.user.LoginActivity
import com.milaren.asp.ui.web.WebActivity
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import app.crop.ActivationTimesDialog
import app.crop.CropCustomizeSizeDialog
import app.photo.adjust.JewelryFilterType
import app.dialog2.ConnectDialog
import app.featureusage.FeatureUseManager
import app.featureusage.ScrollbarSyncListener
import app.featureusage.ScrollbarSyncRunnable
import app.editor.ImageEditFragment
import json.JsonUtil
import puzzle2.CornerPanel
import puzzle2.PuzzleFragment
import puzzle2.PuzzleLayoutBgFragment
import puzzle2.PuzzleLayoutEditFragment
import app.ui.effect.TextMarkFragment
import app.ui.effect.WatermarkFragment
import app.ui.menu.AdjustLocalFragment
import app.ui.menu.BgPaneSingleFragment
import app.ui.menu.BlurBackgroundMenuFragment
import app.ui.menu.ChangeBgFragment
import app.ui.menu.LassoPanel
import app.ui.menu.MenuFilterFragment2
import ui.music.MusicDialog
import navigation.ActivityNavigator
import app.poster2.PosterEditFragment
import app.poster2.PuzzleLayoutFragment
import prefs.PreferenceStore
import app.blur.HslAdjustFragment
import app.blur.AdjustFragment as RefinementPanelFragment
import app.blur.SizeOptionClickListener
import scene.FilterScene
import app.clicks.UserCenterFragment
import app.screen.ResourceUtils
import app.screen.ToastUtil

/**
 * Shared click listener: [action] selects the handler and [target] is the screen it works on.
 */
class DispatchClickListener(val action: Int, val target: Any?) : View.OnClickListener {
    /**
     * The clicked view is used only by action 15, which casts it to TextView; every other branch
     * ignores it, so a null view matters only there.
     */
    override fun onClick(view: View?) {
        // Actions 1 and 21 can leave onClick early with return; every other branch runs to its
        // end.
        when (action) {
            0 -> {
                val instance = target as TrendsDetailActivity
                // Opens PublishProductActivity with the trend's id under "id" and "typeCopy" under
                // "type". A null trend puts a null id into the bundle, and the launch result goes
                // to TrendsDetailResultIgnorer.
                ActivityNavigator.startActivity(
                    instance,
                    PublishProductActivity::class.java,
                    Bundle().apply {
                        putString("id", instance.trend?.id)
                        putString("type", "typeCopy")
                    },
                    { com.milaren.asp.ui.index.TrendsDetailResultIgnorer.INSTANCE.invoke(it) }
                )
            }

            1 -> {
                val instance = target as TrendsSearchActivity
                // The search text is trimmed and stored on the activity before the empty check, so
                // "  cat " is saved as "cat" and blank input is saved as an empty keyword.
                val keyword = instance.binding.searchInfo.text.toString().trim()
                instance.searchKeyword = keyword
                // Blank input shows a toast, clears the field and hides the cancel button. It then
                // returns before the history or any search is touched.
                if (keyword.isEmpty()) {
                    ToastUtil.show("请输入搜索关键字")
                    instance.binding.searchInfo.setText("")
                    instance.binding.searchCancel.visibility = View.GONE
                    return
                }
                // Removing the keyword and then inserting it at index 0 moves a repeat to the
                // front instead of duplicating it. For example, history [a, b, c] searched with b
                // becomes [b, a, c]. No size limit is applied here.
                instance.historyList.remove(keyword)
                instance.historyList.add(0, keyword)
                val nameKey: String
                // The preference key depends on isCommunityTag, so community searches and trend
                // searches keep separate histories. In both cases the list is saved as a Gson JSON
                // array.
                val value = if (instance.isCommunityTag) {
                    nameKey = "communityHistory"
                    if (instance.historyList.isNotEmpty()) Gson().toJson(instance.historyList) else ""
                } else {
                    nameKey = "history"
                    if (instance.historyList.isNotEmpty()) Gson().toJson(instance.historyList) else ""
                }
                // The history is saved first. The tags are then redrawn and the keyboard hidden
                // before results are requested.
                PreferenceStore.put(instance, nameKey, value)
                instance.setupHistoricalTags()
                BarUtils.hideKeyboard(instance)
                // Resetting the page to 1 makes a new keyword start from the first page instead of
                // continuing the previous search's paging.
                instance.pageNumber = 1
                // Community searches pass the keyword explicitly. loadTrends takes no argument,
                // and searchKeyword was already stored on the activity at the top of this branch.
                if (instance.isCommunityTag) {
                    instance.loadSearchResults(instance.searchKeyword)
                } else {
                    instance.loadTrends()
                }
            }

            2 -> {
                val instance = target as CommunityActivity
                // A null or empty access token counts as logged out, which sends the user to
                // LoginActivity. Otherwise the tutorial pager moves to page 1 and the tab is
                // selected.
                if (App.accessToken.isNullOrEmpty()) {
                    ActivityNavigator.startActivity(instance, LoginActivity::class.java)
                } else {
                    instance.binding.tutorialInfo.setCurrentItem(1)
                    instance.selectTab(true)
                }
            }

            3 -> {
                val instance = target as ExhibitionHallActivity
                // pageNo is incremented before loading, so each click asks for the next page. For
                // example, from page 2 it requests page 3.
                instance.pageNo++
                instance.loadHallList()
            }

            4 -> {
                // Opens MainSearchActivity using the fragment's context. requireContext throws if
                // the fragment is not attached.
                val fragment = target as MainIndexFragmentV5
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        MainSearchActivity::class.java
                    )
                )
            }

            5 -> {
                // Opens AboutUsActivity with the fragment's activity as the Intent context.
                val fragment = target as UserCenterFragment
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        AboutUsActivity::class.java
                    )
                )
            }

            6 -> {
                val activity = target as MagnifierPatActivity
                // Lowers the progress by one but never below 1. Progress 5 becomes 4, and progress
                // 1 computes 0, which is clamped back to 1. A null seekBar makes the whole step a
                // no-op.
                activity.seekBar?.progress?.minus(1)?.also {
                    activity.seekBar?.progress = if (it < 1) 1 else it
                }
            }

            7 -> {
                val activity = target as SimpleSettingActivity
                // Shows the size picker only if it exists.
                activity.sizePicker?.show()
            }

            8 -> {
                val instance = target as MusicDialog
                // Playback is stopped first so the dialog closes silently. Only after that is the
                // selection, if there is one, reported.
                instance.stopPlayback()
                // A selectedPosition of -1 means nothing is chosen. In that case no item is
                // reported, and the dialog is still dismissed.
                if (instance.adapter4.selectedPosition > -1) {
                    val selected = instance.adapter4.getItem(instance.adapter4.selectedPosition)
                    val adapter4 = instance.adapter4
                    // The progress bar is looked up in the selected row. If that lookup does not
                    // yield a VideoProgressBarView, for example when the row is not currently
                    // bound, the start position reported is 0.
                    val progressBarView: Any? =
                        adapter4.getViewByPosition(adapter4.selectedPosition, R.id.progress_bar)
                    instance.listener?.onItemSelected(
                        selected as com.milaren.asp.bean.BgmItem,
                        (progressBarView as? VideoProgressBarView)?._startPosition ?: 0
                    )
                }
                // Dismissal happens whether or not an item was selected.
                instance.dismiss()
            }

            9 -> {
                val fragment = target as RemoveBgTypeFragment
                // Acts only while the static removeBgEnabled flag is set. It logs an analytics
                // event against the top activity, marks the fast type on the fragment, and then
                // tells the static listener.
                if (RemoveBgTypeFragment.removeBgEnabled) {
                    MobclickAgent.onEvent(
                        AppConfig.instance.getTopActivity(),
                        "E_feat_cutout_quickly"
                    )
                    val selectedType = JewelryFilterType.fast
                    fragment.updateSelectedType(selectedType)
                    RemoveBgTypeFragment.listener.onTypeSelected(selectedType)
                }
            }

            10 -> {
                val activity = target as PreviewOneKeyBeautifyImageV2Activity
                // Delegates to the activity's own back handling, so this button behaves exactly
                // like pressing back.
                activity.onBackPressed()
            }

            11 -> {
                val dialog = target as ActivationTimesDialog
                // The bundle keys come from string resources read through the dialog's activity.
                // The stored access token is substituted into the URL's %s placeholder, and the
                // stored value is cast to String.
                val bundle = Bundle().apply {
                    putString(
                        dialog.activity?.getString(R.string.key_page_url),
                        String.format(
                            "https://share.app.example/photo/activity/share?token=%s&from=asp",
                            PreferenceStore.get(
                                AppConfig.instance.getApplication().applicationContext,
                                "accessToken",
                                ""
                            ) as String
                        )
                    )
                    // WebActivity also gets a fixed title and an immersive-mode flag of true.
                    putString(dialog.activity?.getString(R.string.key_nav_title), "好友助力")
                    putBoolean(dialog.activity?.getString(R.string.key_is_need_immerse), true)
                }
                ActivityNavigator.startActivity(dialog, WebActivity::class.java, bundle)
            }

            12 -> {
                val dialog = target as CropCustomizeSizeDialog
                // The button only closes the dialog.
                dialog.dismiss()
            }

            13 -> {
                val instance = target as WatermarkFragment
                val viewModel = instance.parentViewModel
                // Switches to sub-mode 3 only when it is not already active, so repeated taps skip
                // the refresh. currentType is kept, and the third argument is false.
                if (viewModel.subMode != 3) {
                    instance.binding.tvWatermarkTile
                    viewModel.updateAdjustState(viewModel.currentType, 3, false)
                    instance.refreshWatermark()
                }
            }

            14 -> {
                val instance = target as TextMarkFragment
                val viewModel = instance.parentViewModel
                // Mirrors action 13 for TextMarkFragment: it moves the shared view model to
                // sub-mode 3 once and then redraws the watermark.
                if (viewModel.subMode != 3) {
                    instance.binding.tvWatermarkTile
                    viewModel.updateAdjustState(viewModel.currentType, 3, false)
                    instance.refreshWatermark()
                }
            }

            15 -> {
                val fragment = target as BlurBackgroundMenuFragment
                // Selects the third option: the seek bar is enabled and the clicked view is
                // highlighted. The view must be a TextView, or the cast throws.
                fragment.binding.sbOver.setBarEnabled(true)
                (view as TextView).apply {
                    setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text2))
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.ic_bokeh_beeline_s,
                        0,
                        0
                    )
                }
                // The other two options, tvSmart and tvRound, are reset to their unselected colour
                // and icon so only one looks active.
                fragment.binding.tvSmart.apply {
                    setTextColor(ResourceUtils.getAppColor(R.color.num_color_unselected_text2))
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.ic_bokeh_jings,
                        0,
                        0
                    )
                }
                fragment.binding.tvRound.apply {
                    setTextColor(ResourceUtils.getAppColor(R.color.num_color_unselected_text2))
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.ic_bokeh_round_n,
                        0,
                        0
                    )
                }
                // Each option keeps its own slider value in savedValues. Choosing index 2 restores
                // savedValues[2] onto the bar, and the listener is then notified with that index.
                fragment.selectedIndex = 2
                fragment.binding.sbOver.setCurrentValue(fragment.savedValues[fragment.selectedIndex])
                fragment.blurBackgroundListener.onItemRemoved(fragment.selectedIndex)
                fragment.binding.llType.visibility = View.INVISIBLE
            }

            16 -> {
                val fragment = target as MenuFilterFragment2
                // Switches to the OutDoor scene, refreshes the scene buttons and scrolls the tabs
                // back to the start. It loads the outdoor filters with true and only then notifies
                // the optional scene callback with the new scene.
                fragment.sceneType = FilterScene.OutDoor
                fragment.updateSceneButtons()
                fragment.binding.tabLayout.scrollTo(0, 0)
                fragment.loadOutDoorFilters(true)
                fragment.onSceneChanged?.invoke(fragment.sceneType)
            }

            17 -> {
                val instance = target as LassoPanel
                val state = LassoPanel.Shape.triangle
                // The shape is changed and redrawn only when it differs, so tapping triangle twice
                // redraws once.
                if (instance.shape != state) {
                    instance.shape = state
                    instance.refreshShape()
                }
            }

            18 -> {
                val fragment = target as AdjustLocalFragment
                // Nothing happens until an adjust item exists. Select type 2 is paired here with
                // the item's saturability value on the seek bar.
                if (fragment.adjustItem != null) {
                    fragment._seekBarView.setBarEnabled(true)
                    fragment.adjustItem?.setCurrSelectType(2)
                    fragment._seekBarView.setCurrentValue(fragment.adjustItem!!.saturability)
                    // applyTextStyles runs before the saturation label is recoloured, so the
                    // selected colour and icon set here are the last ones applied.
                    fragment.applyTextStyles()
                    fragment._saturabilityTextView.setTextColor(ResourceUtils.getAppColor(R.color.num_color_selected_text2))
                    fragment._saturabilityTextView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.ic_adjust_saturability_selected,
                        0,
                        0
                    )
                }
            }

            19 -> {
                val instance = target as ChangeBgFragment
                // Toggles capture mode, and the capture icon is set to match the new state. The
                // static listener then receives the new value.
                instance.captureSelected = if (instance.captureSelected) {
                    instance.binding.ivBgCaptureColor.setImageResource(R.mipmap.ic_caputer)
                    false
                } else {
                    instance.binding.ivBgCaptureColor.setImageResource(R.mipmap.ic_caputer_selected)
                    true
                }
                ChangeBgFragment.ListenerHolder.getListener().onCaptureToggled(instance.captureSelected)
                // Clearing the colour list selection to -1 and resetting the select-colour icon
                // means a swatch never looks chosen alongside the capture toggle.
                instance.colorAdapter.value.selectedPosition = -1
                instance.colorAdapter.value.notifyDataSetChanged()
                instance.binding.ivSelectColor.setImageResource(R.mipmap.ic_bg_select_color)
            }

            20 -> {
                val fragment = target as BgPaneSingleFragment
                // Passes index 3 to the optional callback; with no callback the click does
                // nothing.
                fragment.onIndexChanged?.invoke(3)
            }

            21 -> {
                val activity = target as FilterSelectionActivity
                // When the user is logged out, this opens login, and ReselectMenuResultHandler
                // handles the login result. It returns so that no preferences are written and no
                // screen is launched.
                if (App.accessToken.isNullOrEmpty()) {
                    ActivityNavigator.startActivity(
                        activity, LoginActivity::class.java, null,
                        { ReselectMenuResultHandler(activity).invoke(it) }
                    )
                    return
                }

                activity.apply {
                    // The cutout checkbox state is read once, and the same value is sent as the
                    // isCutout extra below.
                    val preserveGeometry = binding.cbCutout.isChecked
                    // The filter tab index comes from the visible MenuFilterFragment2. When
                    // another fragment is showing it is -1.
                    val selectedTabIndex = ((adapterLazy.value as FragmentStackManager).currentFragment as? MenuFilterFragment2)?.selectedTab ?: -1
                    // The scene is read from the visible MenuFilterFragment2 when there is one,
                    // otherwise from the activity. Null means data has not loaded, so nothing is
                    // saved or launched.
                    val resolvedSceneType = ((adapterLazy.value as FragmentStackManager).currentFragment as? MenuFilterFragment2)?.sceneType ?: dialogHelper
                    if (resolvedSceneType == null) {
                        ToastUtil.show("数据初始化中")
                        return
                    }
                    // Config and tab are saved per scene, only when userConfig exists. For OutDoor
                    // the keys are FilterSelectionActivity_OutDoor and
                    // FilterSelectionActivity_OutDoor_filterType.
                    if (userConfig != null) {
                        MMKV.defaultMMKV().encode("FilterSelectionActivity_" + resolvedSceneType.name, JsonUtil.toJson(userConfig))
                        MMKV.defaultMMKV().encode(
                            "FilterSelectionActivity_" + resolvedSceneType.name + "_filterType",
                            selectedTabIndex
                        )
                    }
                    // The checkbox is saved under the current scene's flag and the other scene's
                    // flag is forced to false. As a result, the OutDoor and LightBox flags are
                    // never both true after this step.
                    if (resolvedSceneType == FilterScene.OutDoor) {
                        MMKV.defaultMMKV().encode("FilterSelectionActivity_OutDoor_isChecked", binding.cbCutout.isChecked)
                        MMKV.defaultMMKV().encode("FilterSelectionActivity_LightBox_isChecked", false)
                    } else {
                        MMKV.defaultMMKV().encode("FilterSelectionActivity_LightBox_isChecked", binding.cbCutout.isChecked)
                        MMKV.defaultMMKV().encode("FilterSelectionActivity_OutDoor_isChecked", false)
                    }

                    // requireActivity resolves the host that starts OneKeyBeautifyActivity. The
                    // image path is cast to String, and that cast throws if it holds anything
                    // else.
                    val hostActivity = requireActivity()
                    val path = imagePathLazy.value as String
                    // userConfig is copied to a local so that the null check and the JSON
                    // conversion below see the same value.
                    val config = userConfig
                    // Android treats a negative request code as not expecting a result, so this
                    // launch returns nothing to onActivityResult.
                    hostActivity.startActivityForResult(
                        Intent(hostActivity, OneKeyBeautifyActivity::class.java).apply {
                            putExtra("scriptTile", "")
                            putExtra("path", path)
                            putExtra("isCutout", preserveGeometry)
                            putExtra("sceneType", resolvedSceneType.name)
                            // PhotoLensDto is added only when a config exists; otherwise the extra
                            // is absent.
                            if (config != null) putExtra("PhotoLensDto", JsonUtil.toJson(config))
                        },
                        -1
                    )
                }
            }

            22 -> {
                val activity = target as OneKeyBeautifyPhotoSelectActivity
                // Closes the photo selection screen.
                activity.finish()
            }

            23 -> {
                val activity = target as ShowOneKeyBeautifyImage8Activity
                val permissionManager = FeatureUseManager()
                // Asks FeatureUseManager to check App.mUsePermissions using the activity's
                // fragment manager. The outcome goes to a SaveCallback bound to this activity.
                permissionManager.requestUse(
                    App.mUsePermissions,
                    activity.supportFragmentManager,
                    callback = ShowOneKeyBeautifyImage8Activity.SaveCallback(activity)
                )
            }

            24 -> {
                val dialog = target as ConnectDialog
                // The dialog is dismissed before its host activity is finished. A null activity
                // leaves only the dismissal.
                dialog.dismiss()
                dialog.activity?.finish()
            }

            25 -> {
                val activity = target as SceneFusionResultActivity
                // Logged-out users, meaning those with an empty token, get LoginActivity instead
                // of the generation history.
                ActivityNavigator.startActivity(
                    activity,
                    if (App.accessToken.isEmpty()) LoginActivity::class.java else GenerateHistoryActivity::class.java
                )
            }

            26 -> {
                val fragment = target as HslAdjustFragment
                val hostActivity = fragment.hostActivity
                // The colour capture is shown only while the fragment has a host activity.
                if (hostActivity != null) {
                    hostActivity.showCaptureColor()
                }
            }

            27 -> {
                val fragment = target as RefinementPanelFragment
                // The popup opens only while sizeEnabled is set.
                if (fragment.sizeEnabled) {
                    // The original width and height fall back to 1 when a provider is missing, so
                    // scaleSize never receives zero dimensions from here.
                    fragment.originalWidth = fragment.widthProvider?.invoke() ?: 1
                    val originalHeight = fragment.heightProvider?.invoke() ?: 1
                    fragment.originalHeight = originalHeight
                    // The normal, medium and HD sizes are each derived from the same original
                    // dimensions through scaleSize with a quality level.
                    val normalSize = fragment.scaleSize(
                        fragment.originalWidth, originalHeight, RefinementPanelFragment.Quality.NORMAL
                    )
                    val normalWidth = normalSize.first
                    val normalHeight = normalSize.second
                    val mediumSize = fragment.scaleSize(
                        fragment.originalWidth, fragment.originalHeight, RefinementPanelFragment.Quality.MEDIUM
                    )
                    val mediumWidth = mediumSize.first
                    val mediumHeight = mediumSize.second
                    val hdSize = fragment.scaleSize(
                        fragment.originalWidth, fragment.originalHeight, RefinementPanelFragment.Quality.HD
                    )
                    val hdWidth = hdSize.first
                    val hdHeight = hdSize.second

                    // Popup listing the available output sizes
                    val contentView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_model_popup_click_listener_22a, null)
                    val popupWindow = PopupWindow(fragment.requireContext())
                    // Being focusable and outside-touchable lets a tap outside close the popup.
                    // Height -2 is WRAP_CONTENT, and the width comes from dimension x320.
                    popupWindow.isFocusable = true
                    popupWindow.isOutsideTouchable = true
                    popupWindow.setBackgroundDrawable(null)
                    popupWindow.contentView = contentView
                    popupWindow.width = ResourceUtils.getAppDimension(R.dimen.x320).toInt()
                    popupWindow.height = -2
                    val recyclerView = contentView.findViewById<RecyclerView>(R.id.rc_list)
                    val scrollThumb: View? = contentView.findViewById(R.id.v_scroll_track)
                    val scrollTrack: View? = contentView.findViewById(R.id.v_scroll_thumb)
                    val layoutManager = LinearLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false)
                    // rc_list must exist in the inflated layout, or the !! throws.
                    recyclerView!!.layoutManager = layoutManager
                    val sizeAdapter = RefinementPanelFragment.ClarityAdapter()
                    // sizeOption is 1-based while adapter rows are 0-based. Rows run normal 0,
                    // medium 1, HD 2, original 3, custom 4, so a sizeOption of 3 highlights the HD
                    // row.
                    sizeAdapter.selectedIndex = fragment.sizeOption - 1
                    sizeAdapter.add(RefinementPanelFragment.ClarityItem("普通", normalWidth, normalHeight))
                    sizeAdapter.add(RefinementPanelFragment.ClarityItem("中级", mediumWidth, mediumHeight))
                    sizeAdapter.add(RefinementPanelFragment.ClarityItem("高清", hdWidth, hdHeight))
                    sizeAdapter.add(
                        RefinementPanelFragment.ClarityItem("原图", fragment.originalWidth, fragment.originalHeight)
                    )
                    // The custom row shows the saved custom size only when custom is the current
                    // choice (index 4). Otherwise it shows 0 by 0.
                    val customItem = if (sizeAdapter.selectedIndex == 4) {
                        RefinementPanelFragment.ClarityItem("自定义", fragment.customWidth, fragment.customHeight)
                    } else {
                        RefinementPanelFragment.ClarityItem("自定义", 0, 0)
                    }
                    sizeAdapter.add(customItem)
                    // SizeOptionClickListener receives the fragment and the popup, so a pick can
                    // update the fragment and close the popup.
                    sizeAdapter.selectedListener = SizeOptionClickListener(fragment, popupWindow)
                    recyclerView.adapter = sizeAdapter
                    // Caps the list height using dimension x110.
                    fragment.limitMaxHeight(R.dimen.x110, recyclerView)
                    // Scrolls the current choice to the top of the list. A sizeOption of 0 gives
                    // position -1, and no scroll is done.
                    val position = fragment.sizeOption - 1
                    if (position >= 0) {
                        layoutManager.scrollToPositionWithOffset(position, 0)
                    }
                    // Both scrollbar views are required; a missing one throws here.
                    val thumb = scrollThumb!!
                    val track = scrollTrack!!
                    // A negative layout height such as MATCH_PARENT (-1) or WRAP_CONTENT (-2) is
                    // clamped to 0 before it is passed to the scrollbar helpers.
                    var trackHeight = track.layoutParams.height
                    if (trackHeight < 0) {
                        trackHeight = 0
                    }
                    // The scroll listener keeps the thumb in step on every scroll. The two posted
                    // runnables run after layout, so the thumb is placed before the first scroll.
                    recyclerView.addOnScrollListener(ScrollbarSyncListener(recyclerView, thumb, track, trackHeight))
                    thumb.post(ScrollbarSyncRunnable(recyclerView, thumb, track, trackHeight))
                    recyclerView.post(ScrollbarSyncRunnable(recyclerView, thumb, track, trackHeight))
                    // The popup is anchored to the llSize row.
                    fragment.showPopup(fragment.binding.llSize, popupWindow)
                }
            }

            28 -> {
                val activity = target as RemoveWatermarkActivity
                // Entering rectangle handling always hides the eraser size bar and shows the brush
                // label as unselected.
                activity.binding.sbvEraserSize.visibility = View.INVISIBLE
                activity.binding.tvBrush.setTextColor(
                    ResourceUtils.getAppColor(
                        R.color.num_color_unselected_text
                    )
                )
                activity.binding.tvBrush.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.mipmap.ic_wmark_hb_n,
                    0,
                    0
                )

                // Rectangle mode toggles: model 2 goes back to 0 with the label unselected, and
                // any other model becomes 2 with the label highlighted. Two taps therefore go 0,
                // 2, 0.
                if (activity.binding.viewBrush.getModel() == 2) {
                    activity.binding.viewBrush.setModel(0)
                    activity.binding.tvRectangle.setTextColor(
                        ResourceUtils.getAppColor(
                            R.color.num_color_unselected_text
                        )
                    )
                    activity.binding.tvRectangle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.ic_wmark_jx_n,
                        0,
                        0
                    )
                } else {
                    activity.binding.tvRectangle.setTextColor(
                        ResourceUtils.getAppColor(
                            R.color.num_color_selected_text2
                        )
                    )
                    activity.binding.tvRectangle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.mipmap.ic_wmark_jx_s,
                        0,
                        0
                    )
                    activity.binding.viewBrush.setModel(2)
                }
            }

            else -> {
                val activity = target as PuzzleMainActivity
                // Actions outside 0 to 28 land here. The work depends on the pager's current
                // fragment, and any other fragment type does nothing.
                val fragment = activity.fragmentAdapter.currentFragment
                if (fragment is ImageEditFragment) {
                    // isRestoring is set before loadBackground so that the reload runs as a
                    // restore.
                    fragment.isRestoring = true
                    fragment.loadBackground()
                } else if (fragment is PuzzleLayoutEditFragment) {
                    // Restore border values
                    val borderPanel = activity.layoutAdapter?.findFragment(1) as? CornerPanel
                    // Each panel is restored only if findFragment returns it with the expected
                    // type.
                    if (borderPanel != null) {
                        // The inside, corner and outside sliders are set back to the values the
                        // panel saved.
                        borderPanel.binding.sbvPuzzleBorderInside.setCurrentValue(borderPanel.insideValue)
                        borderPanel.binding.sbvPuzzleBorderCorner.setCurrentValue(borderPanel.cornerValue)
                        borderPanel.binding.sbvPuzzleBorderOutside.setCurrentValue(borderPanel.outsideValue)
                    }

                    // Restore the background color selection
                    val bgFragment = activity.layoutAdapter?.findFragment(2) as? PuzzleLayoutBgFragment
                    if (bgFragment != null) {
                        // Every colour is unchecked, the hex is cleared, and the listener is told
                        // the empty value before the saved selection is reapplied.
                        val colorPicker = bgFragment.binding.ccpvPuzzleLayoutBgColor
                        colorPicker.selectedColorImage?.setImageResource(R.mipmap.ic_bg_select_color)
                        val colorAdapter = colorPicker.colorAdapter
                        val size = colorAdapter.data.size
                        for (i in 0 until size) {
                            (colorAdapter.data[i] as FindBasicConfigList).setChecked(false)
                        }
                        colorAdapter.notifyDataSetChanged()
                        colorPicker.selectedColorHex = ""
                        colorPicker.colorPickListener?.onColorPicked("")
                        // pendingIndex 0 means the custom-colour button, and n of 1 or more maps
                        // to adapter item n-1. For example, 3 checks data[2], while -1 leaves
                        // nothing selected.
                        val savedIndex = colorPicker.pendingIndex
                        colorPicker.selectedIndex = savedIndex
                        if (savedIndex != -1) {
                            if (savedIndex == 0) {
                                colorPicker.selectedColorImage?.setImageResource(R.mipmap.ic_bg_select_color_checked)
                            } else {
                                (colorAdapter.data[savedIndex - 1] as FindBasicConfigList).setChecked(true)
                            }
                        }
                    }

                    // Re-apply the selected layout
                    val puzzleFragment = activity.layoutAdapter?.findFragment(0) as? PuzzleFragment
                    // Re-sends the currently selected layout to the listener so it is applied
                    // again; without a listener nothing is re-sent.
                    if (puzzleFragment != null) {
                        val layoutListener = puzzleFragment.listener
                        if (layoutListener != null) {
                            val layoutAdapter = puzzleFragment.adapter
                            layoutListener.onSelected(layoutAdapter.data[layoutAdapter.selectedPosition])
                        }
                    }
                } else if (fragment is PosterEditFragment) {
                    val layoutFragment = activity.posterAdapter?.findFragment(0) as? PuzzleLayoutFragment
                    // The layout fragment's selectedIndex is synced to the adapter's selected
                    // position, and that template's images are loaded again.
                    if (layoutFragment != null) {
                        val layoutAdapter = layoutFragment.adapter
                        val selected = layoutAdapter.selectedPosition
                        layoutFragment.selectedIndex = selected
                        layoutFragment.loadTemplateImages(layoutAdapter.data[selected])
                    }
                }
            }
        }
    }
}
