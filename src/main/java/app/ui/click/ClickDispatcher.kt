/*
 * Routes clicks from many screens and dialogs through one listener. The integer kind picks a
 * branch, and target is cast to the type that branch expects, so each kind must be paired with a
 * target of exactly that type or the cast throws ClassCastException. Branches close or finish
 * their target, start another activity through ActivityNavigator, change view bindings, or start
 * coroutines and network calls. Kinds 0 to 28 each have their own branch, and any other value
 * falls to the else branch. The dispatcher holds no state beyond its two constructor values.
 */
package app.ui.click

import app.permission.PermissionUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.milaren.asp.App
import com.milaren.asp.R
import com.milaren.asp.bean.LoadStatus
import com.milaren.asp.bean.UsePermissions
import com.milaren.asp.filtertools.FilterToolsIndexActivity
import com.milaren.asp.net.ApiClient
import com.milaren.asp.net.RequestParams
import com.milaren.asp.ui.CredentialPhoto.CredentialCameraActivity
import com.milaren.asp.ui.CredentialPhoto.CredentialMakingActivity
import com.milaren.asp.ui.CredentialPhoto.SelectCredentialActivity
import com.milaren.asp.ui.SearchByImage.ProductSearchActivity
import com.milaren.asp.ui.SearchByImage.SearchImgIngActivity
import com.milaren.asp.ui.agent.AgentIndexActivity
import com.milaren.asp.ui.agent.RecruitActivity
import com.milaren.asp.ui.ixlalor.IxlaLorHistoryActivity
import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity
import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity
import com.milaren.asp.ui.custom.MyCustomActivity
import com.milaren.asp.ui.cutout.CutoutActivity
import com.milaren.asp.ui.draw.DrawDetailsActivity
import com.milaren.asp.ui.solvoRia.AIChatActivity
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity
import com.milaren.asp.ui.solvoRia.BatchItemMenuClickListener
import com.milaren.asp.ui.idol.IdolBillActivity
import com.milaren.asp.ui.idol.IdolIndexActivity
import com.milaren.asp.ui.idol.UnLockOrderActivity
import com.milaren.asp.ui.index.BackgroundTasksActivity
import com.milaren.asp.ui.user.vip.JoinVipActivity
import com.milaren.asp.ui.user.vip.MyCommissionActivity
import com.milaren.asp.view.ZoomImageView

import app.blur.AdjustFragment
import app.dialog.ColorPickerDialog
import app.dialog.PhotoSaveDialog
import app.dialog.ProductListDialog
import app.dialog.SelectTimeDialog
import app.dialog.ShareDialogV2
import app.dialog.ShareVipDialog
import app.dialog.UpgradeDialog
import app.dialog.UseHintDialog
import app.dialog.YearMonthDialog
import app.dialog.UseHintOnDismiss
import ixlalor.SubmitAuthRequestAction
import ixlalor.CheckPointsAction
import app.idol.IdolBillMonthListener
import app.solvoria.AIChatDialogListener
import app.screen.ToastUtil
import app.screen.ResourceUtils
import app.utils.share.ShareSender
import app.authority.ClickReportAgent
import app.authority.PointsCallback
import app.featureusage.ProcessKiller
import app.ui.dispatch.CredentialFragment
import app.featureusage.ScrollbarSyncListener
import app.featureusage.ScrollbarSyncRunnable
import imageconvert.ImageConverter


import dialog.AlertParams
import dialog.DetachableView
import dialog.MessageDialog

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter

import logging.Logger2

import navigation.ActivityNavigator

import callback.ResultCallback

import com.milaren.asp.databinding.ActivityBatchAiRefinementBinding
import com.milaren.asp.databinding.ActivityCredentialCameraBinding
import com.milaren.asp.databinding.ActivityCutoutBinding
import com.milaren.asp.databinding.ActivityFilterIndexBinding
import com.milaren.asp.databinding.ActivityRecruitBinding
import com.milaren.asp.databinding.ActivitySelectCredentialBinding
import com.milaren.asp.databinding.DialogSelectTimeBinding

import com.milaren.asp.ui.agent.SharePosterCoroutine
import com.milaren.asp.ui.draw.DrawDetailsActivity.SaveClickAction
import com.milaren.asp.ui.idol.PurchaseResultCallback
import com.milaren.asp.ui.index.BackgroundTasksActivity.TaskDialog

import androidx.activity.result.ActivityResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch


/**
 * 单一 OnClickListener：kind 标识具体处理逻辑，target 为处理对象。
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * The clicked view v is never read, because every branch works only from target, so v may be
     * null.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // FragmentPreviewFile：切换为 Loading 状态并通知回调
            0 -> {
                // BRVAH 4 trailing footer click (R8 merged its lambda here): the state becomes
                // Loading before the trailing listener is told (TrailingLoadStateAdapter.invokeLoadMore).
                val frag = target as TrailingLoadStateAdapter<*>
                frag.invokeLoadMore()
            }

            // MessageDialog：无操作
            1 -> {
                // The cast is the only effect of this branch: a wrong target throws
                // ClassCastException, and a MessageDialog target leads to nothing.
                target as MessageDialog<*>
            }

            // ColorPickerDialog 确定
            2 -> {
                val b = target as ColorPickerDialog
                // The dialog's initialColor goes to the listener before the dialog closes. If no
                // listener is set, the ?. call skips it and the dialog still closes.
                b.listener?.onColorConfirmed(b.initialColor)
                b.dismiss()
            }

            // UseHintDialog：打开 JoinVipActivity
            3 -> {
                val b = target as UseHintDialog
                // UseHintOnDismiss(b) is passed to the navigator as its callback. The dialog is
                // then dismissed at once, without waiting for the started activity.
                ActivityNavigator.startActivity(
                    b, JoinVipActivity::class.java,
                    callback = UseHintOnDismiss(b)
                )
                b.dismiss()
            }

            // PhotoSaveDialog：依次调用两个回调
            4 -> {
                val b = target as PhotoSaveDialog
                // onContinue is invoked without a null check, and onConfirm only when it is set.
                // This branch does not dismiss the dialog.
                b.onContinue.invoke()
                b.onConfirm?.invoke()
            }

            // SelectTimeDialog：切换到开始时间
            5 -> {
                val b = target as SelectTimeDialog
                // The picker's returnData runs first if a picker exists. The start field then gets
                // the shape_border_m_13 background and the end field gets shape_border_13, and
                // selectedIndex is set to 1 after that.
                b.picker?.returnData()
                (b.binding as DialogSelectTimeBinding).tvStartTime.setBackgroundResource(R.drawable.shape_border_m_13)
                (b.binding as DialogSelectTimeBinding).tvEndTime.setBackgroundResource(R.drawable.shape_border_13)
                b.selectedIndex = 1
            }

            // ShareVipDialog 关闭
            6 -> {
                val b = target as ShareVipDialog
                b.dismiss()
            }

            // ShareDialog 分享
            7 -> {
                val b = target as ShareDialogV2
                // Shares with 0 as the first argument, followed by the dialog's title, default
                // title, default subtitle and bitmap, then closes the dialog. Kind 8 does the same
                // for ProductListDialog.
                ShareSender.share(0, b.title, b.defaultTitle, b.defaultSubtitle, b.shareBitmap)
                b.dismiss()
            }

            // ProductListDialog 分享
            8 -> {
                val b = target as ProductListDialog
                ShareSender.share(0, b.title, b.defaultTitle, b.defaultSubtitle, b.shareBitmap)
                b.dismiss()
            }

            // UpgradeDialog
            9 -> {
                val b = target as UpgradeDialog
                // When the update flag is false, the dialog simply closes. When it is true, the
                // click instead ends all app processes through ProcessKiller and the dialog is
                // never dismissed.
                if (!b.versionInfo.getUpdateFlag()) b.dismiss()
                else ProcessKiller.killAllProcesses(b.activity)
            }

            // FilterToolsIndexActivity：seekBarAe 减一
            10 -> {
                val b = target as FilterToolsIndexActivity
                val binding = b.binding as ActivityFilterIndexBinding
                // Lowers seekBarAe by one and holds it at 0. For example, progress 5 becomes 4,
                // and progress 0 gives -1, which is set back to 0.
                val p = binding.seekBarAe.progress - 1
                binding.seekBarAe.progress = if (p < 0) 0 else p
            }

            // CredentialCameraActivity：显示倒计时
            11 -> {
                val b = target as CredentialCameraActivity
                (b.binding as ActivityCredentialCameraBinding).llOpenCountdown.visibility = View.VISIBLE
            }

            // CredentialMakingActivity 返回
            12 -> {
                val b = target as CredentialMakingActivity
                b.onBackPressed()
            }

            // SelectCredentialActivity 清空搜索
            13 -> {
                val b = target as SelectCredentialActivity
                (b.binding as ActivitySelectCredentialBinding).ivClear.visibility = View.INVISIBLE
                (b.binding as ActivitySelectCredentialBinding).edtSearch.setText("")
                // After the search text is cleared, the fragment on the current page gets its full
                // credentials list put back into its adapter. findFragment(position) must return a
                // CredentialFragment, or the cast throws.
                val pager = b.pagerAdapter
                val index = b.position
                val uplink = pager.findFragment(index) as CredentialFragment
                val newList = uplink.credentials
                val linkedList = uplink.adapter
                linkedList.setList(newList)
                linkedList.notifyDataSetChanged()
            }

            // ProductSearchActivity 关闭
            14 -> {
                val b = target as ProductSearchActivity
                b.finish()
            }

            // SearchImgIngActivity 关闭
            15 -> {
                val b = target as SearchImgIngActivity
                b.finish()
            }

            // AgentIndexActivity：打开我的佣金
            16 -> {
                val b = target as AgentIndexActivity
                val bundle = Bundle()
                // The activity's sortKey goes into the bundle under totalCommission and its level
                // under totalCanCommission, so the field names differ from the bundle keys.
                bundle.putString("totalCommission", b.sortKey)
                bundle.putString("totalCanCommission", b.level)

                ActivityNavigator.startActivity(b, MyCommissionActivity::class.java, bundle)
            }

            // RecruitActivity 分享
            17 -> {
                val b = target as RecruitActivity
                (b.binding as ActivityRecruitBinding).tvShare.visibility = View.GONE
                // The share button is hidden before the poster work starts. SharePosterCoroutine
                // runs on the main dispatcher in a new CoroutineScope that is created here and not
                // kept.
                CoroutineScope(Dispatchers.Main).launch { SharePosterCoroutine(b).invoke() }
            }

            // IxlaLorModelActivity：打开历史记录
            18 -> {
                val b = target as IxlaLorModelActivity
                ActivityNavigator.startActivity(b, IxlaLorHistoryActivity::class.java)
            }

            // IxlaLorResultActivity 重新生成
            19 -> {
                val b = target as IxlaLorResultActivity
                // A click while isGenerating is true is ignored. A blank currentUrl means there is
                // no result yet, so only a toast is shown.
                if (b.isGenerating) return
                if (b.currentUrl.isBlank()) ToastUtil.show("生成完成后才能重新生成")
                else {
                    // The app-wide auth code must be set first, because addPermission reads
                    // App.authCode two lines later. Swapping the order would register whatever
                    // code was set before.
                    App.setAuthCode("0704")
                    val act = b
                    val requestAction = SubmitAuthRequestAction(act)
                    val permissions = UsePermissions()
                    permissions.addPermission(App.authCode, "1.0", "")
                    // CheckPointsAction holds the permissions, the activity and the
                    // SubmitAuthRequestAction. The cast lets it fit the () -> Unit parameter of
                    // checkFreeTimes.
                    permissions.checkFreeTimes(CheckPointsAction(permissions, act, requestAction) as () -> Unit)
                }
            }

            // MyCustomActivity 时间弹窗 确定
            20 -> {
                val b = target as MyCustomActivity.DateRangeFragment
                b.phoneValue = b.et_phone.text.toString() + ""
                val toastMessage: String
                // The phone number is optional. Length 0 and length 11 both pass, and any other
                // length, such as 10, shows a toast and keeps the dialog open.
                if (b.phoneValue.length != 0 && b.phoneValue.length != 11) {
                    toastMessage = "请输入正确的手机号"
                    ToastUtil.show(toastMessage)
                    return
                }
                b.startValue = b.tv_startTime.text.toString()
                b.endValue = b.tv_endTime.text.toString()
                // Start and end times must both be empty or both be set. Only one filled, such as
                // a start time with an empty end, shows the incomplete-time toast. On success the
                // callback, if present, gets 1 and the dialog closes.
                val empty = b.startValue.isEmpty() && b.endValue.isEmpty()
                val both = b.startValue.isNotEmpty() && b.endValue.isNotEmpty()
                if (empty || both) {
                    (b.callback as ResultCallback<Int>?)?.onResult(1)
                    b.dismiss()
                } else {
                    toastMessage = "未选择完时间"
                    ToastUtil.show(toastMessage)
                }
            }

            // CutoutActivity 橡皮擦
            21 -> {
                val b = target as CutoutActivity
                val binding = b.binding as ActivityCutoutBinding
                // Builds a new mask from the ZoomImageView's current sourceBitmap each time this
                // branch runs, replacing any earlier cutoutMask.
                val bitmapToMat = ImageConverter.bitmapToMat(2, binding.zivIv.sourceBitmap)
                b.cutoutMask = bitmapToMat
                // The edge tab takes color_FF959595 with btncutout02 and the eraser tab takes
                // color_FF2F77E4 with btncutout01. The eraser bar is shown and the edge bar hidden
                // before the view switches to ERASER.
                binding.tvBgEdge.setTextColor(ResourceUtils.getAppColor( R.color.color_FF959595))
                binding.tvBgEdge.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.btncutout02, 0, 0)
                binding.tvBgEraser.setTextColor(ResourceUtils.getAppColor( R.color.color_FF2F77E4))
                binding.tvBgEraser.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.btncutout01, 0, 0)
                binding.llBgBarEraser.visibility = View.VISIBLE
                binding.llBgBarEdge.visibility = View.GONE
                binding.zivIv.setDrawType(ZoomImageView.DrawType.ERASER)
                binding.clMenu.visibility = View.VISIBLE
            }

            // DrawDetailsActivity 保存选中的图片
            22 -> {
                val b = target as DrawDetailsActivity
                // The click ends here whenever ensureStoragePermission returns false.
                // SaveClickAction(b) is handed to it together with the activity.
                if (!PermissionUtils.ensureStoragePermission(b, SaveClickAction(b))) return
                val urlPairs = b.items
                // Only the first item's state is checked, and saving goes on only if items[0] is
                // Success. items must not be empty, or indexing throws.
                val loadStatus = urlPairs[0].state
                if (loadStatus != LoadStatus.Success) return
                // Collects the URLs of checked items in list order. If none are checked, the
                // select_pic toast is shown and the loading dialog never appears.
                val saveUrls = urlPairs.filter { it.isChecked }.mapTo(ArrayList<String>()) { it.url }
                if (saveUrls.size < 1) ToastUtil.show(ResourceUtils.getAppString(R.string.select_pic))
                else {
                    b.loadingDialog.show()
                    ClickReportAgent.reportEvent("image_ai_save", saveUrls.size.toString())
                    // The loading dialog is shown and image_ai_save is reported with the count as
                    // text, for example "3" for three checked images. saveImages then runs on the
                    // IO dispatcher.
                    CoroutineScope(Dispatchers.IO).launch { b.saveImages(saveUrls, b) }
                }
            }

            // AIChatActivity：确认前往出图参数设置
            23 -> {
                val b = target as AIChatActivity
                // If neither generating nor waiting is true, the text warns that unsaved images
                // will be lost. If either is true, it warns that the current generation will be
                // interrupted.
                val message = if (!b.generating && !b.waiting) "未保存的图片将丢失，确定前往出图参数设置？" else "前往出图参数设置，将中断当前生成，是否确认？"
                val params = AlertParams().apply {
                    this.message.str = message
                    // Only the confirm button gets a listener, AIChatDialogListener with argument
                    // 0. Cancel is given null.
                    this.positiveListener = AIChatDialogListener(b, 0)
                    this.positiveText = "确定"
                    this.negativeListener = null
                    this.negativeText = "取消"
                }
                val fragmentManager = b.supportFragmentManager
                MessageDialog<DetachableView>().apply {
                    this.params = params
                    showDialog(fragmentManager)
                }
            }

            // 调用传入的回调
            24 -> {
                // target must be a function with no arguments. Whatever it returns is discarded.
                val callback = target as Function0<*>
                callback()
            }

            // BatchAiRefinementActivity 画质选择
            25 -> {
                val b = target as BatchAiRefinementActivity
                val items = b.taskList
                // No popup appears when taskList is empty or currentPosition is out of range,
                // because getOrNull then gives null.
                if (items.isEmpty()) return
                val current = items.getOrNull(b.currentPosition)
                current ?: return

                val quality = AdjustFragment.Quality.NORMAL
                // calculateSize is called once per quality with the current item's width and
                // height. Each Pair's first and second values are converted with toInt, which
                // drops any fraction.
                val values = b.calculateSize(current.width, current.height, quality)
                val target = values.first.toInt()
                val withQuality = values.second.toInt()

                val values2 = b.calculateSize(current.width, current.height, AdjustFragment.Quality.MEDIUM)
                val medium = values2.first.toInt()
                val target1 = values2.second.toInt()

                val values3 = b.calculateSize(current.width, current.height, AdjustFragment.Quality.HD)
                val hd = values3.first.toInt()
                val target2 = values3.second.toInt()

                val popupView = LayoutInflater.from(b).inflate(R.layout.clarity_menu, null)
                // The popup takes focus and closes on an outside touch. Its width comes from
                // dp_115, and its height wraps the list.
                val popupWindow = PopupWindow(b).apply {
                    isFocusable = true
                    isOutsideTouchable = true
                    setBackgroundDrawable(null)
                    contentView = popupView
                    width = ResourceUtils.getAppDimension(R.dimen.dp_115).toInt()
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                // The !! checks require clarity_menu to contain all three ids. A missing id throws
                // NullPointerException here.
                val recyclerViewClarity = popupView.findViewById<RecyclerView>(R.id.recyclerViewClarity)!!
                val viewClarityScrollbar = popupView.findViewById<View>(R.id.viewClarityScrollbar)!!
                val viewClarityThumb = popupView.findViewById<View>(R.id.viewClarityThumb)!!
                recyclerViewClarity.layoutManager = LinearLayoutManager(b)

                val adapter = AdjustFragment.ClarityAdapter().apply {
                    // selectedIndex is refinementClarityType minus one, so type 1 selects the
                    // first row and type 4 selects the original-size row. The rows below must be
                    // added in this order for that mapping to hold.
                    selectedIndex = b.plan.refinementClarityType - 1
                    add(AdjustFragment.ClarityItem("普通", target, withQuality))
                    add(AdjustFragment.ClarityItem("中级", medium, target1))
                    add(AdjustFragment.ClarityItem("高清", hd, target2))
                    // The fourth row shows the item's own width and height without calling
                    // calculateSize.
                    add(AdjustFragment.ClarityItem("原图", current.width, current.height))

                    selectedListener = BatchItemMenuClickListener(this, b, current, popupWindow)
                }

                recyclerViewClarity.adapter = adapter
                // A negative layout height, such as WRAP_CONTENT (-2) or MATCH_PARENT (-1), is
                // raised to 0 before it is used as the minimum thumb height.
                var thumbMinHeight = viewClarityThumb.layoutParams.height
                if (thumbMinHeight < 0) thumbMinHeight = 0

                // The same four arguments go to the scroll listener and to two
                // ScrollbarSyncRunnable instances. One runnable is posted on the scrollbar view
                // and one on the list, so both run later on the UI thread rather than during this
                // click.
                recyclerViewClarity.addOnScrollListener(
                    ScrollbarSyncListener(
                        recyclerViewClarity,
                        viewClarityScrollbar,
                        viewClarityThumb,
                        thumbMinHeight
                    )
                )

                viewClarityScrollbar.post(
                    ScrollbarSyncRunnable(
                        recyclerViewClarity,
                        viewClarityScrollbar,
                        viewClarityThumb,
                        thumbMinHeight
                    )
                )
                recyclerViewClarity.post(
                    ScrollbarSyncRunnable(
                        recyclerViewClarity,
                        viewClarityScrollbar,
                        viewClarityThumb,
                        thumbMinHeight
                    )
                )

                // llClarity from panelRefinement is passed to showClarityPopup together with the
                // popup built above.
                val layout = b.binding as ActivityBatchAiRefinementBinding
                val botLinearLayout = layout.panelRefinement.llClarity
                b.showClarityPopup(botLinearLayout, popupWindow)
            }

            // IdolBillActivity：年月选择弹窗
            26 -> {
                val b = target as IdolBillActivity
                val dialog = YearMonthDialog()
                // IdolBillMonthListener(b) is cast to ValueCallback<String> to fit
                // onSelectListener, and the dialog uses the activity's fragment manager.
                dialog.onSelectListener = IdolBillMonthListener(b) as app.callback.ValueCallback<String>
                val fragmentManager = b.supportFragmentManager
                dialog.showDialog(fragmentManager)
            }

            // IdolIndexActivity：打开账单并请求积分总额
            27 -> {
                val b = target as IdolIndexActivity
                // The bill screen is started first. A profile request is then enqueued without
                // waiting, and PointsCallback, built with two null arguments, receives the
                // response.
                ActivityNavigator.startActivity(b, IdolBillActivity::class.java)
                Logger2.log("加载 积分总额  ", "UsePermissions")
                val callback = PointsCallback(null, null)
                val api = ApiClient.client
                val params = RequestParams()
                params.put("", "appLocale")
                api.getUserProfile(params.buildSignedParams()).enqueue(callback)
            }

            // UnLockOrderActivity：打开 IdolIndexActivity
            28 -> {
                val b = target as UnLockOrderActivity
                val bundle = Bundle()
                // need_finish is sent as true, and PurchaseResultCallback(b) is cast to the
                // (ActivityResult) -> Unit result handler.
                bundle.putBoolean("need_finish", true)
                ActivityNavigator.startActivity(
                    b, IdolIndexActivity::class.java, bundle,
                    PurchaseResultCallback(b) as (ActivityResult) -> Unit
                )
            }

            // BackgroundTasksActivity 弹窗关闭
            else -> {
                // Every kind not matched above, including negative numbers, lands here, so the
                // target must then be a TaskDialog.
                val b = target as TaskDialog
                b.dismiss()
            }

        }
    }
}
