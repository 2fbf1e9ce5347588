/*
 * Runs one action, chosen by an integer task id, against an untyped target. Each branch casts
 * target to the type it expects, so id and target must match or run() throws ClassCastException.
 * The actions range from a menu refresh and future cancellation to a one-off guide overlay,
 * restoring a tab selection, restyling a toolbar and pushing membership counts into a web page.
 */
package app.task

import android.view.animation.AlphaAnimation
import android.view.View
import android.webkit.WebView
import com.easy.core.recycle.RecycleViewBanner
import app.toolbar.DefaultToolbar
import com.milaren.asp.R
import com.milaren.asp.databinding.ActivityPatFilterBinding
import com.milaren.asp.databinding.ActivityVipJoinBinding
import com.milaren.asp.databinding.FragmentToolboxBinding
import com.milaren.asp.ui.index.MainActivity
import com.milaren.asp.ui.pat.BasePatFilterActivity
import com.milaren.asp.ui.pat.MultiplePatActivity
import com.milaren.asp.ui.photo.view.FilterLinearLayout
import com.milaren.asp.ui.user.vip.JoinVipActivity
import com.milaren.asp.ui.web.DefScriptInterface
import com.milaren.asp.view.ZoomImageView
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import app.featureusage.PushJumpHelper
import app.featureusage.getSurplusCount
import app.listeners2.ActionDispatcher
import app.listeners2.ListenerCallback
import app.listeners2.ListenerHost
import app.clicks.ToolboxFragment
import app.tasks.TaskQueue
import guide.GuideBuilder
import page.GuidePage
import app.dialog2.ConnectDialog
import app.screen.ResourceUtils
import app.authority.FindAuthorityRepository

/**
 *  按 taskId 对 target 执行对应任务
 */
class TaskRunnable(val taskId: Int, val target: Any) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                val activity = target as android.app.Activity
                // Marks the options menu stale so the framework recreates it.
                activity.invalidateOptionsMenu()
            }
            1 -> {
                (target as ListenerCallback)
                    .refresh()
            }
            // Passing true interrupts a task that is already running as well as cancelling it.
            2 -> {
                (target as java.util.concurrent.Future<*>)
                    .cancel(true)
            }
            3 -> {
                val inner = target as ListenerHost.Inner
                // Only an outer state equal to 0x2 triggers update; other states do nothing.
                if (inner.outer.state == 0x2) {
                    inner.outer.update()
                }
            }
            4 -> {
                (target as Function0<*>).invoke()
            }
            5 -> {
                (target as TaskQueue).run {
                    // The locks nest, queue first and then tracker, so both updates happen while
                    // the queue lock is held.
                    synchronized(this) {
                        active = false
                        stateTracker.run {
                            synchronized(this) {
                                Arrays.fill(flags, false)
                                // changed is set after the clear, under the same tracker lock, so
                                // both are written together.
                                changed = true
                            }
                        }
                    }
                }
            }
            6 -> {
                RecycleViewBanner.runPosted(target as RecycleViewBanner)
            }
            7 -> {
                // Handles the activity's current intent, whatever it was last set to.
                PushJumpHelper.handleIntent(
                    target as MainActivity,
                    (target as MainActivity).intent
                )
            }
            // Scrolls hsvMenu back to its origin.
            8 -> {
                ((target as ToolboxFragment).binding as FragmentToolboxBinding).hsvMenu.scrollTo(0, 0)
            }
            9 -> {
                (target as BasePatFilterActivity<*>).run {
                    // Focus is prepared first; then a checked switch starts manual focus, while an
                    // unchecked or absent switch stops it.
                    prepareFocus()
                    if (manualAfSwitch?.isChecked == true) {
                        startManualFocus()
                    } else {
                        stopManualFocus()
                    }
                }
            }
            10 -> {
                val activity = target as MultiplePatActivity
                activity.run {
                    // run is inline, so this return leaves run() entirely and no guide is built
                    // for a closing activity.
                    if (isFinishing || isDestroyed) return
                    (binding as ActivityPatFilterBinding).run {
                        // The guide is built only when tvPlan is visible.
                        if (tvPlan.visibility == View.VISIBLE) {
                            val alphaInAnimation = AlphaAnimation(0f, 1f).apply {
                                duration = 300
                                fillAfter = true
                            }
                            val alphaOutAnimation = AlphaAnimation(1f, 0f).apply {
                                duration = 100
                                fillAfter = true
                            }
                            GuideBuilder(activity).apply {
                                // The label embeds the current date in a fixed US-locale format,
                                // so it differs from one day to the next.
                                label = "guide_ai_fine_plan_${SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis())}"
                                maxShowCount = 1
                                val step = GuidePage().apply {
                                    addHighlight(
                                        tvPlan,
                                        4,
                                        20,
                                        0
                                    )
                                    layoutRes = R.layout.dialog_guide_common_lable
                                    clickIds = intArrayOf(R.id.vNext)
                                    cancelable = false
                                    backgroundColor = ResourceUtils.getAppColor(R.color.dialog_guide_background)
                                    enterAnimation = alphaInAnimation
                                    exitAnimation = alphaOutAnimation
                                    actionListener = ActionDispatcher(7, activity)
                                }
                                pages.add(step)
                            }.show()
                        }
                    }
                }
            }
            11 -> {
                (target as ConnectDialog).run {
                    // A callback, when set, is notified before the dialog dismisses; with no
                    // callback the dialog only dismisses.
                    callback?.onConfirm()
                    dismiss()
                }
            }
            12 -> {
                (target as FilterLinearLayout).run {
                    val itemAdapter = adapter
                    if (null != itemAdapter) {
                        val list = itemAdapter.items
                        if (null != list) {
                            var foundSelected: Boolean
                            var index = 0
                            var matchedTab = false
                            // Walks the items in order. The first item holding any checked lens
                            // selects its tab and stops the walk, so later items are never
                            // examined.
                            for (t in list) {
                                val mutableList = t.photoLensDtos
                                if (null != mutableList) {
                                    for (p in mutableList) {
                                        if (p.isCheck) {
                                            // Several checked lenses in one item re-select the
                                            // same index, because the inner loop does not break.
                                            tabLayout.getTabAt(index)?.select()
                                            cacheTagPosition = index
                                            matchedTab = true
                                        }
                                    }
                                }
                                foundSelected = matchedTab
                                if (foundSelected) {
                                    break
                                }
                                index++
                                matchedTab = foundSelected
                            }
                            // matchedTab is true only when the walk broke on a match.
                            foundSelected = matchedTab
                            if (!foundSelected && list.isNotEmpty()) {

                                //设置默认选中
                                val filterLens = list[0]
                                // The fallback continues only when the first item's lens list
                                // exists and is empty; a null or non-empty list ends the run block
                                // here.
                                if (filterLens.photoLensDtos == null || filterLens.photoLensDtos!!.size >= 1) return@run
                                index = 0
                                // This selects tab 1 when at least two items exist. With three
                                // items, index reaches 1 on the second pass and the loop breaks;
                                // with one item nothing is selected.
                                for (t in list) {
                                    if (index == 1) {
                                        tabLayout.getTabAt(index)?.select()
                                        cacheTagPosition = index
                                        break
                                    }
                                    index++
                                }
                            }
                        }
                    }
                }
            }
            13 -> {
                (target as JoinVipActivity).run {
                    (binding as ActivityVipJoinBinding).scrollView.run {
                        // Top padding is the height of overlay's root view, or 0 when overlay or
                        // its root is null.
                        val toolbarHeight = (target as JoinVipActivity).overlay?.getRootView()?.height ?: 0
                        setPadding(0, toolbarHeight, 0, 0)
                    }
                    (overlay as DefaultToolbar).iconRes = R.color.bg_toolbar_h
                    (overlay as DefaultToolbar).getBackButton().setImageResource(R.mipmap.ic_back_white)
                    (overlay as DefaultToolbar).getTitleView()?.setTextColor(ResourceUtils.getAppColor(R.color.color_white))
                    (overlay as DefaultToolbar).getBackButton().setPadding(ResourceUtils.getAppDimension(R.dimen.ui_four).toInt(), 0, 0, 0)
                    (overlay as DefaultToolbar).applyDefaultTheme()
                }
            }
            14 -> {
                //向网页回传会员状态与剩余次数
                (target as DefScriptInterface).run {
                    // isInTry is the negation of canUseFeature, and the same value is sent as both
                    // isVip and isPreview.
                    val isInTry = !FindAuthorityRepository.canUseFeature("0206")
                    // Each used count is the default retry count minus the remaining count, so
                    // default 5 with 2 remaining gives 3. A null remaining count throws
                    // NullPointerException.
                    val record = FindAuthorityRepository.defaultRetryCount - getSurplusCount("web")!!
                    val filter = FindAuthorityRepository.defaultRetryCount - getSurplusCount("share")!!

                    val type = FindAuthorityRepository.getPoints()
                    // isInTry, record and filter are inserted unquoted, so the script sees them as
                    // bare booleans and numbers.
                    val message =  "javascript:getNativeIsVip( { isVip : $isInTry" +" , isPreview : $isInTry"+", exportSurplusCount : $record"+", shareSurplusCount : $filter"+",memberTypeCode :" +"$type"+"} )"
                    // Loading a javascript: URL runs the script in the current page; nothing
                    // happens if no new_web view is found.
                    activity.findViewById<WebView>(R.id.new_web)?.loadUrl(message)
                }
            }
            else -> {
                (target as ZoomImageView).run {
                    // Every id outside 0 to 14, including negatives, lands in this branch.
                    setDisabledScale(true)
                }
            }
        }

    }

}
