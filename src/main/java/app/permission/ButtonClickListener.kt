package app.permission

import android.content.DialogInterface
import android.view.View
import ui.base.BaseFragment
import adjust.AdjustType
import app.photo.adjust.FilterType
import app.featureusage.FeatureUseManager
import app.layers.LayerState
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

/**
 * Shared dialog button handler; type chooses the branch and target must be the matching class,
 * otherwise the cast throws ClassCastException.
 */
class ButtonClickListener(val type: Int, val target: Any) :  DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            when (type) {
                0 -> {
                    val self = target as BaseFragment
                    dialog.dismiss()
                    self.updateLiveVisible(false)
                }
                1 -> {
                    val self = target as IxlaLorResultActivity
                    // Here the dialog is dismissed inside the callback passed to
                    // moveTaskToBackground, not before it.
                    self.moveTaskToBackground{
                        dialog.dismiss()
                    }
                }
                2 ->{
                    val self = target as AIChatActivity
                    dialog.dismiss()
                    // Only a running generation is cancelled, but the generating and waiting flags
                    // are cleared in every case before the bars and text are refreshed.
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
                    PlanActivity.onExitConfirmed(target as PlanActivity, dialog)
                }
                4 -> {
                    val self = target as TrendsSearchActivity
                    // The in-memory list and the stored history for the active tab (community or
                    // normal) are both cleared, so the cleared history does not come back on the
                    // next load.
                    self.historyList = ArrayList()
                    if (self.isCommunityTag) {
                        PreferenceStore.put(
                            self, "communityHistory", "")
                    } else {
                        PreferenceStore.put(
                            self, "history", "")
                    }
                    self.setupHistoricalTags()
                    self.binding.historicalSearch1.visibility = View.GONE
                    self.binding.historicalSearch.visibility = View.GONE
                    dialog.dismiss()
                }
                5 -> {
                    val self = target as PhotoAdjustActivity
                    dialog.dismiss()
                    if (self.menuController.currentFragment is BgPaneSingleFragment) {
                        val area =
                            self.hasSelectedArea(self.binding.bodyView.selectedArea())
                        (self.menuController.currentFragment as BgPaneSingleFragment)
                            .setLockedMode(area)
                    } else if (self.menuController.currentFragment is SmartHdFragment) {
                        (self.menuController.currentFragment as SmartHdFragment).setHdBarEnabled(true)
                    }
                    self.refreshUi()
                    self.setTipText("")
                    // restore the view model to the original image
                    val viewModel = self.viewModel
                    viewModel.bgParams = BgParams(0)
                    // Both the working mat and the preview get their own clone of originMat, so
                    // later edits to either never write into the original.
                    viewModel.currentMat = viewModel.originMat.clone()
                    viewModel.updatePreviewMat(viewModel.originMat.clone())
                    viewModel.layerState = LayerState(0)
                    viewModel.cutoutState = CutoutState()
                    viewModel.selectedItem = null
                    viewModel.pictureSettings = PictureSettings()
                    viewModel.pendingResult = null
                    viewModel.resetHistory()
                    viewModel.colorMatching = ColorMatching(0)
                    viewModel.layerHistory.clear()
                    // When enabled the adjust mode drops back to none; otherwise the current tool
                    // stays selected after the reset.
                    viewModel.switchType(if (viewModel.enabled) {
                        AdjustType.none
                    } else {
                        viewModel.currentType
                    })
                    viewModel.updateWatermark()
                    // The result is rebuilt from the restored currentMat before the zoom view
                    // reads its width and height below.
                    viewModel.updateResultMat(viewModel.currentMat, false)
                    if (viewModel.enabled) {
                        viewModel.resetZoomView()
                    }
                    viewModel.zoomImageBgView.setMImageWidth(viewModel.resultMat.width())
                    viewModel.zoomImageBgView.setMImageHeight(viewModel.resultMat.height())
                    viewModel.appliedFilter = FilterType.none
                    viewModel.selectedFilter = FilterType.none
                    viewModel.filterHistory.clear()
                    viewModel.watermarkView?.reset()
                    viewModel.lastTip = ""
                    viewModel.lastTipTitle = ""
                    viewModel.selectionManager.clearAll()
                    (viewModel.activity as PhotoAdjustActivity).refreshUi()
                    self.binding.viewReflection.setShowReflection(false)
                    self.binding.viewReflection.setMBitmap(null)
                    self.binding.shadowView.setShowShadow(false)
                    val shadowView = self.binding.shadowView
                    Logger2.debug { "clearShadow" }
                    // The cached bitmap is recycled before the shadow reference is cleared;
                    // recycle runs only when a cache exists.
                    shadowView.cachedBitmap?.recycle()
                    shadowView._shadowBitmap = null
                    self.binding.shadowView.invalidate()
                    val annotationView = self.binding.annotationView
                    annotationView.annotations.clear()
                    annotationView.currentAnnotation = null
                    annotationView.selectedAnnotation = null
                    annotationView.boundsRect.setEmpty()
                    // Annotation ids start again at 1 because the list and history were just
                    // emptied, so no old id can clash.
                    annotationView.nextId = 1L
                    annotationView.history.clear()
                    annotationView.selectedIndex = -1
                    annotationView.refreshControls()
                    // After the reset the annotation layer stays shown only when keepVisible is
                    // set.
                    annotationView.visibility = if (annotationView.keepVisible) View.VISIBLE else View.GONE
                    annotationView.notifyAnnotationsChanged()
                    annotationView.invalidate()
                    self.binding.im1.visibility = View.VISIBLE
                    // The erase pen panel keeps its tool active: the type is forced back to
                    // erasePen and the brush strokes are cleared.
                    if (self.menuController.currentFragment is ErasePenPanelFragment) {
                        self.viewModel.currentType = AdjustType.erasePen
                        self.binding.viewBrush.clear()
                        self.viewModel.isEditVisible.value = true
                    }
                    if (self.viewModel.currentType == AdjustType.local) {
                        self.setLocalMode(true)
                    }
                    val stickerView = self.binding.stickerView
                    stickerView.stickers.clear()
                    stickerView.invalidate()
                    // Usage permissions are refreshed only for remove_bg while the view model is
                    // not enabled.
                    if (!self.viewModel
                            .enabled && self.viewModel.currentType == AdjustType.remove_bg
                    ) {
                        App.mUsePermissions.refresh()
                    }
                    // Auto mode is reset and then turned back on, so it starts again from a clean
                    // state.
                    if (self.isAutoMode()) {
                        self.resetAutoMode()
                        self.setAutoModeEnabled(true)
                    }
                }
                6 -> {
                    val self = target as SmartHdFragment
                    dialog.dismiss()
                    FeatureUseManager().requestUse(App.mUsePermissions,
                        self.childFragmentManager) {}
                    self.lifecycleScope.launch(Dispatchers.IO) { MoveTaskRequest({ ToastUtil.show(it.message) }, self)() }
                }
                7 -> {
                    val self = target as OneKeyBeautifyActivity
                    // This branch finishes the activity without calling dismiss on the dialog.
                    self.finish()
                }
                else -> {
                    val self = target as BackgroundTaskDialog
                    dialog.dismiss()
                    self.confirmAction?.invoke()
                }
            }
        }
     }
