/*
 * Handles the redo and reset clicks of the photo-adjust screen, and the actionId given at
 * construction picks which one runs: 0 is redo, and any other id is reset. Redo checks the view
 * model's current adjust type and steps forward in one of four places: the annotation view's step
 * history, the brush view's undo list, the body view's redo holder, or the image view's own redo.
 * Reset first restores the working Mats for the current type, then resets that type's fragment and
 * views, and refreshes the UI when editing. When no adjust type is active, reset shows a
 * confirmation dialog instead. All state is read from and written to the activity, its binding and
 * its view model.
 */
package app.photo.adjust

import app.imageload.ViewHelpersKt
import adjust.AdjustType

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.adapter.FilterListAdapter
import app.dialog.ResponseUtils
import app.blur.HslAdjustFragment
import com.fenvirex.rjopencvlibrary.RJOpenCV
import com.fenvirex.rjopencvlibrary.RJOpenGLES
import com.milaren.asp.App
import com.milaren.asp.bean.BodyMask as CutoutItem
import com.milaren.asp.bean.CutoutState
import com.milaren.asp.response.PhotoLensDto
import com.milaren.asp.ui.photo.PhotoFragment
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import app.ui.menu.BgPaneSingleFragment
import app.ui.menu.CloneSizeFragment
import app.ui.menu.ColorSetFragment
import app.ui.menu.MenuFilterFragment2 as MenuFilterFragment
import app.ui.menu.ReflectionPanelFragment as MenuReflectionFragment
import app.ui.menu.ShadowMenuFragment as MenuShadowNewFragment
import com.milaren.asp.ui.photo.view.AnnotationView
import com.milaren.asp.ui.photo.view.BodyView
import com.milaren.asp.ui.photo.view.BrushView
import com.milaren.asp.ui.photo.view.StickerView
import dialog.AlertParams
import dialog.MessageDialog
import dialog.DetachableView
import imageconvert.ImageConverter
import app.permission.ButtonClickListener
import logging.Logger2
import org.opencv.core.Mat
import app.screen.FragmentStackManager
import app.authority.ReflectionInfo as TextViewModel
import app.format2.ActivityUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Each instance is bound to one action, so the redo and reset buttons can share this class and
 * differ only by actionId.
 */
class PhotoAdjustActionListener(
    val activity: PhotoAdjustActivity,
    val actionId: Int
) : View.OnClickListener {

    /**
     * The clicked view is never read; the result depends only on actionId and the activity's
     * current state.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                // Step forward again in the history of the active tool
                if (activity.viewModel.currentType == AdjustType.annotation) {
                    val annotationView: AnnotationView = activity.binding.annotationView
                    // Redo moves stepIndex forward by one and restores that step. With 3 steps and
                    // index 1, the index goes to 2; at index 2 the size check fails and nothing
                    // changes.
                    val historyIndex: Int = annotationView.stepIndex
                    val historyList = annotationView.steps
                    if (historyIndex < historyList.size - 1) {
                        // The pre-increment updates the view's stepIndex before indexing, so the
                        // step restored is the next one and the stored index matches it.
                        annotationView.restoreStep(historyList[++annotationView.stepIndex])
                    }
                } else if (activity.viewModel.currentType == AdjustType.erasePen) {
                    val viewBrush: BrushView = activity.binding.viewBrush
                    // The brush view's undoList acts as the redo source here: its entry at index 0
                    // is moved back into drawList.
                    val redoPaths = viewBrush.undoList
                    if (redoPaths.size > 0) {
                        val path: BrushView.Line = redoPaths[0]
                        viewBrush.drawList.add(path)
                        redoPaths.remove(path)
                    }
                    // The change listener and the redraw run even when the list was empty and
                    // nothing was redone.
                    viewBrush.changeListener?.onChanged()
                    viewBrush.invalidate()
                } else {
                    val hasSubject: Boolean = activity.binding.bodyView.hasBody()
                    val binding = activity.binding
                    if (hasSubject) {
                        val bodyView: BodyView = binding.bodyView
                        // pop gives null when nothing can be redone, and in that case the body
                        // view is left untouched.
                        val item: CutoutItem? = bodyView.redoHolder.pop()
                        if (item != null) {
                            // prepareUndo runs before the stroke is added back to strokes; the
                            // view is then redrawn and its result refreshed.
                            bodyView.prepareUndo()
                            bodyView.strokes.add(item)
                            bodyView.invalidate()
                            bodyView.refreshResult()
                        }
                    } else {
                        // Without a subject the redo button is routed to the image view's redo.
                        binding.im1.redo()
                    }
                }
            }

            else -> {
                Logger2.log("cutout-adjust", DoResetLogMessage(activity))
                // Reset takes one of three paths. A PhotoFragment on top resets the cutout edit, a
                // non-none adjust type resets that tool, and anything else shows a confirmation
                // dialog.
                val fragment = activity.fragmentStackManager.currentFragment
                if (fragment is PhotoFragment) {
                    val adjustmentFragment: PhotoFragment = fragment
                    // If the fragment holds a cropped bitmap, it is converted to a Mat and becomes
                    // the result, edit mode is re-entered and the body view's operate type is
                    // cleared. Without a bitmap, only the sliders and mode below are reset.
                    val previewBitmap: Bitmap? = adjustmentFragment.cropBitmap
                    if (previewBitmap != null) {
                        val bitmapToMat: Mat = ImageConverter.bitmapToMat(2, previewBitmap)
                        activity.viewModel.updateResultMat(bitmapToMat, false)
                        activity.viewModel.enterEditMode()
                        activity.binding.bodyView.setOperateType(BodyView.OperateType.NONE)
                    }
                    // A new CutoutState supplies the default eraser size and offset, so the
                    // sliders match a fresh state. Edge size and edge strength are set to the
                    // fixed values 0 and 50.
                    val bodyEraserDefaults: CutoutState = CutoutState(0)
                    adjustmentFragment.binding.sbvEraserSize.setCurrentValue(bodyEraserDefaults.currentPaintSize)
                    adjustmentFragment.binding.sbvEraserOffset.setCurrentValue(bodyEraserDefaults.currentOffset)
                    adjustmentFragment.binding.sbvEdgeSize.setCurrentValue(0)
                    adjustmentFragment.binding.sbvEdgeStrength.setCurrentValue(50)
                    // The edge mode is set to none before updateMenuState, so the menu is rebuilt
                    // from the reset mode.
                    adjustmentFragment.adjustMode = PhotoFragment.EdgeMode.none
                    adjustmentFragment.updateMenuState()
                } else if (activity.viewModel.currentType != AdjustType.none) {
                    if (!activity.viewModel.isEnabled) {
                        activity.refreshPreview()
                    }
                    val model = activity.viewModel
                    model.resetLasso()
                    // Restore the image state of the current edit type
                    when (model.currentType.ordinal) {
                        1 -> {
                            // Sub-mode 11 hands the reset to the view-model listener. Otherwise
                            // the adjust params are cleared, resultMat is rebuilt from originMat,
                            // and an empty PhotoLensDto is applied while processing is flagged.
                            if (model.subMode == 11) {
                                model.vmListener.reset()
                            } else {
                                model.resetAdjustParams()
                                // clone gives resultMat its own pixel copy, so later edits to the
                                // result leave originMat unchanged.
                                model.resultMat = model.originMat.clone()
                                (model.activity as PhotoAdjustActivity).setProcessing(true)
                                val lensDto = PhotoLensDto()
                                (model.activity as PhotoAdjustActivity).applyLensDto(lensDto)
                                model.updateResultMat(model.resultMat, false)
                            }
                        }

                        // Ordinal 5 only logs in this switch; its views are restored in the second
                        // switch.
                        5 -> Logger2.logLazy(ResetLogMessage)
                        7 -> {
                            // The business type is cleared, then originMat is shown when enabled
                            // and src otherwise. This is the only call in this switch that passes
                            // true as the second argument.
                            model.businessType = JewelryFilterType.none
                            model.updateResultMat(
                                if (model.isEnabled) model.originMat else model.src,
                                true
                            )
                            // A blank lastTip resets the tip and reapplies the glass background
                            // paint; a non-blank lastTip is reapplied through the listener
                            // instead.
                            if (!ActivityUtil.isNotBlank(model.lastTip)) {
                                model.resetTip()
                                model.zoomImageView.setGlassBgPaintParams(model.glassBgPaintParams)
                            } else {
                                model.vmListener.applyTip(model.lastTip)
                            }
                            // If the listener reports a result for resultMat, edit mode is
                            // entered. Otherwise the body view drops its image and the zoom image
                            // view is made visible.
                            if (model.vmListener.hasResult(model.resultMat)) {
                                model.enterEditMode()
                            } else {
                                model.bodyView?.setImageView(null)
                                model.zoomImageView.visibility = View.VISIBLE
                            }
                        }

                        // Same tip and result handling as ordinal 7, but the business type is left
                        // alone, and the current resultMat is pushed again at the end.
                        15 -> {
                            if (!ActivityUtil.isNotBlank(model.lastTip)) {
                                model.resetTip()
                                model.zoomImageView.setGlassBgPaintParams(model.glassBgPaintParams)
                            } else {
                                model.vmListener.applyTip(model.lastTip)
                            }
                            if (model.vmListener.hasResult(model.resultMat)) {
                                model.enterEditMode()
                            } else {
                                model.bodyView?.setImageView(null)
                                model.zoomImageView.visibility = View.VISIBLE
                            }
                            model.updateResultMat(model.resultMat, false)
                        }

                        else -> {
                            // Every other ordinal falls back to a fresh copy of originMat. Blur
                            // background also resets its blur before that.
                            if (model.currentType == AdjustType.blurBackground) {
                                model.vmListener.resetBlur()
                            }
                            model.resultMat = model.originMat.clone()
                            model.updateResultMat(model.resultMat, false)
                        }
                    }
                    // Reset the menu and views of the current edit type
                    when (activity.viewModel.currentType.ordinal) {
                        1 -> {
                            val colorSet = activity.fragmentStackManager.currentFragment
                            // The ColorSetFragment reset only happens when that fragment is on
                            // top. After the params are cleared, tab 0 shows the light items, tab
                            // 1 the color items, and any other tab position the sharpen items.
                            if (colorSet is ColorSetFragment) {
                                activity.viewModel.resetAdjustParams()
                                when (colorSet.binding.includeLayout.tbLayout.getSelectedTabPosition()) {
                                    0 -> colorSet.showLightItems()
                                    1 -> colorSet.showColorItems()
                                    else -> colorSet.showSharpenItems()
                                }
                            }
                            val hlsFragment = activity.fragmentStackManager.currentFragment
                            // The HSL path restores resultMat from maskMat when one was kept, then
                            // clears maskMat and restores subMode from tmpOperate. It then tears
                            // down the GL side in order: the surface views are removed, the HLS
                            // cache is cleared, the renderer and view references are dropped, GLES
                            // is destroyed and the renderer is recycled.
                            if (hlsFragment is HslAdjustFragment) {
                                if (activity.viewModel.maskMat != null) {
                                    activity.viewModel.resultMat = activity.viewModel.maskMat!!.clone()
                                    activity.viewModel.updateResultMat(activity.viewModel.resultMat, false)
                                }
                                activity.viewModel.maskMat = null
                                activity.viewModel.subMode = activity.viewModel.tmpOperate
                                activity.binding.flGlsurfaceview.removeAllViews()
                                RJOpenCV.clearHlsCache()
                                activity.glRenderer = null
                                activity.glView = null
                                RJOpenGLES.es_destory()
                                activity.recycleRenderer()
                            }
                        }

                        3 -> {
                            val menuFragment = activity.fragmentStackManager.currentFragment
                            if (menuFragment is MenuFilterFragment) {
                                val menuFragment3: MenuFilterFragment = menuFragment
                                val filterAdapter: FilterListAdapter = menuFragment3.adapter
                                // The adapter's filterKey is cleared and a null filter is applied,
                                // then the adapter is notified so every row rebinds against the
                                // cleared key.
                                filterAdapter.filterKey = ""
                                menuFragment3.applyFilter(null)
                                filterAdapter.notifyDataSetChanged()
                            }
                        }

                        5 -> {
                            // textParams is replaced with a copy of the stored reflection info
                            // rather than the stored instance itself.
                            val resetTextViewModel: TextViewModel? =
                                activity.viewModel.viewModel
                            if (resetTextViewModel != null) {
                                val textParams: TextViewModel = resetTextViewModel.copy()
                                activity.viewModel.textParams = textParams
                            }
                            // If the body view has a bitmap, it is saved to its cache path before
                            // the reflection is rebuilt.
                            val resetBitmap: Bitmap? =
                                activity.binding.bodyView.mBitmap
                            if (resetBitmap != null) {
                                activity.binding.bodyView.saveCache(resetBitmap, activity.binding.bodyView.cachePath)
                            }
                            // The body view is drawn into a new ARGB_8888 bitmap sized from
                            // originMat, with cols as width and rows as height. A 1080-column,
                            // 1440-row Mat gives a 1080×1440 bitmap. That bitmap becomes the
                            // reflection's source, anchored at the body's bottom Y.
                            val createdBitmap: Bitmap = Bitmap.createBitmap(
                                activity.viewModel.originMat.cols(),
                                activity.viewModel.originMat.rows(),
                                Bitmap.Config.ARGB_8888
                            )
                            val createdCanvas: Canvas = Canvas(createdBitmap)
                            activity.binding.bodyView.drawTo(createdCanvas)
                            activity.binding.viewReflection.setReflectionOriginalBitmap(createdBitmap)
                            activity.binding.viewReflection
                                .updateReflectionOrigin(activity.binding.bodyView.bodyBottomY)
                            activity.binding.viewReflection.notifyReflectionChanged()
                            // The safe cast yields null if the current fragment is not a
                            // MenuReflectionFragment.
                            val reflectionFragment =
                                activity.fragmentStackManager.currentFragment as? MenuReflectionFragment
                            reflectionFragment?.bindActivity(activity)
                            activity.binding.imBg.invalidate()
                            // Shadow params are reapplied only when a body config exists, and they
                            // get a clone of resultMat rather than the live Mat.
                            val bodyConfig = activity.viewModel.bodyConfig
                            if (bodyConfig != null) {
                                activity.applyShadowParams(
                                    bodyConfig,
                                    activity.viewModel.resultMat.clone()
                                )
                            }
                        }

                        6 -> {
                            // The background view is resized to originMat's dimensions, again
                            // taking cols as width and rows as height.
                            activity.binding.imBg.setImageSize(
                                activity.viewModel.originMat.cols(),
                                activity.viewModel.originMat.rows()
                            )
                        }

                        7 -> {
                            // The business type is cleared only while editing.
                            if (activity.isEditing()) {
                                activity.viewModel.businessType = JewelryFilterType.none
                            }
                            // When enabled, the body hit test drives updateBodyMode. Otherwise the
                            // hit result only toggles the locked mode of a BgPaneSingleFragment,
                            // if one is on top.
                            if (activity.viewModel.isEnabled) {
                                activity.updateBodyMode(
                                    activity.checkBodyHit(activity.binding.bodyView.hasBody()),
                                    activity.isEditing()
                                )
                            } else {
                                val hit: Boolean =
                                    activity.checkBodyHit(activity.binding.bodyView.hasBody())
                                val bgFragment =
                                    activity.fragmentStackManager.currentFragment as? BgPaneSingleFragment
                                bgFragment?.setLockedMode(hit)
                            }
                        }

                        8 -> activity.binding.im1.setVisibility(View.VISIBLE)
                        9 -> {
                            var cloneFragment: CloneSizeFragment? = null
                            val fragmentStackManager: FragmentStackManager =
                                activity.fragmentStackManager
                            val cloneFragment2: Any? = fragmentStackManager.currentFragment
                            // Only a CloneSizeFragment on top gets its buttons refreshed; any
                            // other fragment is ignored.
                            if (cloneFragment2 is CloneSizeFragment) {
                                cloneFragment = cloneFragment2
                            }
                            if (cloneFragment != null) {
                                cloneFragment.refreshCloneButtons()
                            }
                        }

                        10 -> activity.binding.viewBrush.clear()
                        12 -> activity.setBottomVisible(true)
                        13 -> {
                            if (activity.mirrorFragment != null) {
                                activity.mirrorFragment!!.resetToDefault()
                            }
                        }

                        15 -> {
                            // This view reset applies only to replace_bg when the view model is
                            // not enabled. The selection is cleared, and pendingRefresh is set
                            // before the background list is reloaded.
                            if (activity.viewModel.currentType == AdjustType.replace_bg && !activity.viewModel.isEnabled) {
                                if (activity.singleBgFragment != null) {
                                    activity.singleBgFragment!!.resetSelection()
                                }
                                activity.pendingRefresh = true
                                activity.loadBgList()
                            }
                        }

                        16 -> {
                            // If the auth check for this code fails, resultMat goes back to
                            // originMat and edit mode is re-entered before the shadow menu
                            // defaults are applied.
                            if (!ResponseUtils.isAuthCodeValid(
                                    App.Companion,
                                    "0422"
                                )
                            ) {
                                activity.viewModel.updateResultMat(
                                    activity.viewModel.originMat,
                                    false
                                )
                                activity.viewModel.enterEditMode()
                            }
                            val shadowFragment =
                                activity.fragmentStackManager.currentFragment as? MenuShadowNewFragment
                            shadowFragment?.applyMenuDefaults()
                            // When a reflection is shown, textParams is refreshed from a copy, as
                            // in ordinal 5. The current state is then reset on the IO dispatcher,
                            // so that work runs off the main thread and this click returns at
                            // once.
                            if (activity.binding.viewReflection.showReflection) {
                                val resetViewModel: TextViewModel? =
                                    activity.viewModel.viewModel
                                if (resetViewModel != null) {
                                    val textParams: TextViewModel = resetViewModel.copy()
                                    activity.viewModel.textParams = textParams
                                }
                                activity.lifecycleScope.launch(
                                    Dispatchers.IO
                                ) { ResetCurrentCoroutine(
                                        activity
                                    ).resetCurrent() }
                            }
                        }

                        17 -> {
                            val sv: StickerView =
                                activity.binding.stickerView
                            // Every sticker is removed, and the view is redrawn so none remain on
                            // screen.
                            sv.items.clear()
                            sv.invalidate()
                        }

                        18 -> {
                            val av: AnnotationView =
                                activity.binding.annotationView
                            val sel: AnnotationView.Step? =
                                av.selectedState
                            // The selected annotation step, if there is one, is restored and
                            // synced. With no selection, the annotation view is left as it is.
                            if (sel != null) {
                                av.restoreStep(sel)
                                av.syncState(sel)
                            }
                        }

                        else -> {}
                    }
                    if (activity.viewModel.currentType == AdjustType.remove_bg || activity.viewModel.currentType == AdjustType.remove_bg) {
                        !activity.viewModel.resultMat.empty()
                    }
                    // The UI is refreshed and the toolbar shown only in editing mode.
                    if (activity.isEditing()) {
                        activity.refreshUi()
                        activity.setToolbarVisible(true)
                    }
                } else {
                    // An open menu fragment is removed before the dialog appears, so the dialog is
                    // not shown over it.
                    if (activity.viewModel.isMenuOpen) {
                        val fragmentManager: FragmentStackManager =
                            activity.fragmentStackManager
                        val currentFragment2 = fragmentManager.currentFragment
                        if (currentFragment2 != null) {
                            fragmentManager.removeFragment(currentFragment2)
                        }
                    }
                    // The message asks the user to confirm resetting the image to its unprocessed
                    // state. Its positive button is wired to ButtonClickListener built with 5 and
                    // the activity, and this branch itself changes no image state.
                    val params: AlertParams = AlertParams()
                    params.message.str = "确定要将图片重置为未处理前的状态吗？"
                    val listener: ButtonClickListener =
                        ButtonClickListener(
                            5,
                            activity
                        )
                    params.positiveText = "确定"
                    params.positiveListener = listener
                    val dialog: MessageDialog<DetachableView> = MessageDialog()
                    dialog.params = params
                    val supportFragmentManager2: FragmentManager = activity.supportFragmentManager
                    dialog.showDialog(supportFragmentManager2)
                }
            }
        }
    }

}
