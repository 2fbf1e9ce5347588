/*
 * Runs the confirm action of one of several dialogs, choosing it by the integer type given at
 * construction. The target is the screen or dialog that the action works on. Each branch casts
 * target to the class it expects, so the caller must pair each type with a matching target or the
 * cast throws ClassCastException. Most branches dismiss the dialog themselves. Branch 1 leaves
 * dismissal to a callback, branch 3 hands the dialog on, and branch 7 only finishes its activity.
 * Any type outside 0 to 7 falls through to the background task dialog branch.
 */
package app.permission

import android.content.DialogInterface
import android.view.View
import ui.base.BaseFragment
import adjust.AdjustType
import app.photo.adjust.JewelryFilterType
import app.featureusage.FeatureUseManager
import app.authority.ReflectionInfo
import logging.Logger2
import prefs.PreferenceStore
import scenegraph.BackgroundTaskDialog
import com.milaren.asp.App
import com.milaren.asp.bean.BgParams
import com.milaren.asp.bean.ColorMatching
import com.milaren.asp.bean.CutoutState
import com.milaren.asp.bean.PictureSettings
import com.milaren.asp.ui.ixlalor.IxlaLorResultActivity
import com.milaren.asp.ui.solvoRia.AIChatActivity
import com.milaren.asp.ui.solvoRia.PlanActivity
import com.milaren.asp.ui.index.TrendsSearchActivity
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import app.ui.menu.ErasePenPanelFragment
import app.ui.menu.BgPaneSingleFragment
import app.ui.menu.SmartHdFragment
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity
import com.milaren.asp.ui.photo.menu.MoveTaskRequest
import androidx.lifecycle.lifecycleScope
import app.screen.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ButtonClickListener(val type: Int, val target: Any) :  DialogInterface.OnClickListener {
        /**
         * The which argument is never read, so every button this listener is attached to runs the
         * same action.
         */
        override fun onClick(dialog: DialogInterface, which: Int) {
            when (type) {
                0 -> {
                    val self = target as BaseFragment
                    dialog.dismiss()
                    // The dialog is dismissed first, then the fragment's live view is hidden.
                    self.updateLiveVisible(false)
                }
                1 -> {
                    val self = target as IxlaLorResultActivity
                    // Dismissal happens inside the callback given to moveTaskToBackground, so the
                    // dialog stays up until that call invokes it.
                    self.moveTaskToBackground{
                        dialog.dismiss()
                    }
                }
                2 ->{
                    val self = target as AIChatActivity
                    dialog.dismiss()
                    // Only a running generation is cancelled, but both flags are cleared either
                    // way. This lets the bottom bar and status text below redraw from the idle
                    // state before returning to the result.
                    if (self.generating) {
                        self.planTaskUtils.cancel()
                    }
                    self.generating = false
                    self.waiting = false
                    self.updateBottomBar()
                    self.updateStatusText()
                    self.returnToResult(true)
                }
                3 ->{
                    // The dialog is passed on, so PlanActivity.onExitConfirmed is responsible for
                    // dismissing it.
                    PlanActivity.onExitConfirmed(target as PlanActivity, dialog)
                }
                4 -> {
                    val self = target as TrendsSearchActivity
                    // Clears both the in-memory list and the stored history. The stored key
                    // depends on isCommunityTag, so community and regular search histories are
                    // cleared separately.
                    self.historyList = ArrayList()
                    if (self.isCommunityTag) {
                        PreferenceStore.put(
                            self, "communityHistory", "")
                    } else {
                        PreferenceStore.put(
                            self, "history", "")
                    }
                    // The tags are rebuilt from the now empty list, and then both history
                    // containers are hidden.
                    self.setupHistoricalTags()
                    self.binding.historicalSearch1.visibility = View.GONE
                    self.binding.historicalSearch.visibility = View.GONE
                    dialog.dismiss()
                }
                5 -> {
                    val self = target as PhotoAdjustActivity
                    dialog.dismiss()
                    // Before the reset, the open panel is put back in a usable state. The
                    // background panel's locked mode follows whether the body view reports a body,
                    // and the smart HD panel gets its bar re-enabled.
                    if (self.fragmentStackManager.currentFragment is BgPaneSingleFragment) {
                        val area =
                            self.binding.bodyView.hasBody()
                        (self.fragmentStackManager.currentFragment as BgPaneSingleFragment)
                            .setLockedMode(area)
                    } else if (self.fragmentStackManager.currentFragment is SmartHdFragment) {
                        (self.fragmentStackManager.currentFragment as SmartHdFragment).setHdBarEnabled(true)
                    }
                    self.refreshEditState()
                    self.viewModel.resetTip()
                    // restore the view model to the original image
                    val viewModel = self.viewModel
                    // From here every edit parameter is replaced with a fresh default, and src is
                    // restored from originMat.
                    viewModel.bgParams = BgParams(0)
                    viewModel.src = viewModel.originMat.clone()
                    viewModel.vmListener.onMatUpdated(viewModel.originMat.clone())
                    viewModel.textParams = ReflectionInfo(0)
                    viewModel.paintParams = CutoutState(0)
                    self.binding.stickerView.selectedItem = null
                    viewModel.watermarkParams = PictureSettings()
                    viewModel.cacheMat = null
                    viewModel.vmListener.onReset()
                    viewModel.adjustParams = ColorMatching(0)
                    self.sceneLayers.clear()
                    // When editing is enabled the adjust type drops to none; otherwise the current
                    // type is applied again.
                    viewModel.setAdjustType(if (viewModel.enabled) {
                        AdjustType.none
                    } else {
                        viewModel.currentType
                    })
                    viewModel.updateWatermark()
                    // The result is rebuilt from the restored src before the zoom view reads its
                    // width and height, so those sizes match the reset image.
                    viewModel.updateResultMat(viewModel.src, false)
                    if (viewModel.enabled) {
                        viewModel.resetZoomView()
                    }
                    viewModel.zoomImageBgView.setMImageWidth(viewModel.resultMat.width())
                    viewModel.zoomImageBgView.setMImageHeight(viewModel.resultMat.height())
                    viewModel.businessType = JewelryFilterType.none
                    viewModel.pendingBusinessType = JewelryFilterType.none
                    self.selectedFilters.clear()
                    viewModel.watermarkView?.reset()
                    viewModel.lastTip = ""
                    viewModel.lastTipTitle = ""
                    viewModel.resetLasso()
                    (viewModel.activity as PhotoAdjustActivity).refreshEditState()
                    self.binding.viewReflection.setShowReflection(false)
                    self.binding.viewReflection.setMBitmap(null)
                    self.binding.shadowView.setShowShadow(false)
                    val shadowView = self.binding.shadowView
                    Logger2.debug { "clearShadow" }
                    // The shadow bitmap is recycled before its backing field is nulled, and the
                    // view is then redrawn without it.
                    shadowView.shadowBitmap?.recycle()
                    shadowView._shadowBitmap = null
                    self.binding.shadowView.invalidate()
                    val annotationView = self.binding.annotationView
                    annotationView.items.clear()
                    annotationView.drawing = null
                    annotationView.selectedId = null
                    annotationView.selectionRect.setEmpty()
                    // Annotation ids restart at 1. A stepIndex of -1 with no steps means there is
                    // nothing to undo, so undo and redo are both disabled to match.
                    annotationView.nextId = 1L
                    annotationView.steps.clear()
                    annotationView.stepIndex = -1
                    self.updateUndoRedo(false, false)
                    // After clearing, the annotation view stays visible only if keepVisible is
                    // set.
                    annotationView.visibility = if (annotationView.keepVisible) View.VISIBLE else View.GONE
                    annotationView.refreshState()
                    annotationView.invalidate()
                    self.binding.im1.visibility = View.VISIBLE
                    // When the erase pen panel is open, the type is forced back to erasePen, the
                    // brush is cleared and editing is shown.
                    if (self.fragmentStackManager.currentFragment is ErasePenPanelFragment) {
                        self.viewModel.currentType = AdjustType.erasePen
                        self.binding.viewBrush.clear()
                        self.viewModel.isEditVisible.value = true
                    }
                    if (self.viewModel.currentType == AdjustType.local) {
                        self.viewModel.setAdjustType(AdjustType.local)
                    }
                    val stickerView = self.binding.stickerView
                    stickerView.items.clear()
                    stickerView.invalidate()
                    // Usage permissions are reset only when editing is not enabled and the current
                    // type is remove_bg.
                    if (!self.viewModel
                            .enabled && self.viewModel.currentType == AdjustType.remove_bg
                    ) {
                        App.mUsePermissions.reset()
                    }
                    // Auto mode is reset and then switched back on, rather than left off.
                    if (self.isAutoMode()) {
                        self.resetAutoMode()
                        self.setAutoModeEnabled(true)
                    }
                }
                6 -> {
                    val self = target as SmartHdFragment
                    dialog.dismiss()
                    // Requests feature use with a callback that ignores its Int. It then launches
                    // MoveTaskRequest on the IO dispatcher with a failure handler built from
                    // BackgroundTaskStateUpdate(null).
                    FeatureUseManager().requestUse(App.mUsePermissions,
                        self.childFragmentManager, callback = app.ui.menu.IntIgnoringAction.INSTANCE as (Int) -> Unit)
                    self.lifecycleScope.launch(Dispatchers.IO) { MoveTaskRequest(app.ui.menu.BackgroundTaskStateUpdate(null) as suspend (Throwable) -> Unit, self)() }
                }
                7 -> {
                    val self = target as OneKeyBeautifyActivity
                    // Only the activity is finished here; the dialog is not dismissed explicitly.
                    self.finish()
                }
                else -> {
                    val self = target as BackgroundTaskDialog
                    dialog.dismiss()
                    // When confirmAction is null, this branch only dismisses the dialog.
                    self.confirmAction?.invoke()
                }
            }
        }
     }
