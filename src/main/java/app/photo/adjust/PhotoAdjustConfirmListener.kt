/*
 * Handles two click actions on the photo-adjust screen, chosen by actionId: 0 deletes the selected
 * annotation, and any other id confirms the edit. Confirming first stores a copy of the shadow
 * params when the category code matches. It then either calls requireLoginForResult, stops when
 * the result is empty, or saves a full capture as a PNG and finishes the activity with its path
 * and edit type.
 */
package app.photo.adjust

import adjust.AdjustType

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import app.ui.menu.ShadowMenuFragment as MenuShadowNewFragment
import com.milaren.asp.ui.photo.view.AnnotationView
import app.imageload.ViewHelpersKt
import storage.BitmapFileWriter
import logging.Logger2
import navigation.ActivityNavigator
import app.screen.ToastUtil

class PhotoAdjustConfirmListener(
    val activity: PhotoAdjustActivity,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                // Delete the selected annotation
                if (activity.viewModel.currentType == AdjustType.annotation) {
                    val annotationView: AnnotationView =
                        activity.binding.annotationView
                    val deleteId: Long? = annotationView.selectedId
                    if (deleteId != null) {
                        val items: MutableList<AnnotationView.AnnotationItem> =
                            annotationView.items
                        // The selected id is looked up by position. If it is not in items, the
                        // method returns and leaves the selection as it was.
                        val deleteIndex: Int = items.indexOfFirst { it.id == deleteId }
                        if (deleteIndex < 0) {
                            return
                        }
                        items.removeAt(deleteIndex)
                        // After removal, the selected id, its rect and the selection state are all
                        // cleared, so nothing refers to the deleted item, and then the view is
                        // redrawn.
                        annotationView.selectedId = null
                        annotationView.selectionRect.setEmpty()
                        annotationView.resetSelection()
                        annotationView.refreshState()
                        annotationView.invalidate()
                    }
                }
            }

            else -> {
                if (activity.viewModel.editInfo.categoryCode == "0421") {
                    val fragment = activity.fragmentStackManager.currentFragment
                    if (fragment != null && fragment is MenuShadowNewFragment) {
                        // bodyConfig takes a copy of the fragment's shadowParams; null params give
                        // a null config.
                        activity.viewModel.bodyConfig = fragment.shadowParams?.copy()
                    }
                }
                if (!activity.isEditing()) {
                    ViewHelpersKt.requireLoginForResult(activity, PermissionRequestAction(activity))
                } else if (activity.viewModel.resultMat.empty()) {
                    ToastUtil.show("请先抠图")
                    Logger2.log("cutout-adjust", BlockedEditLogLabel(activity))
                } else {
                    val resultBitmap: Bitmap = activity.captureFullBitmap(true)
                    // Any exception while saving turns into an empty path, which the blank check
                    // below reports as a save failure.
                    val resultPath: String = runCatching {
                        BitmapFileWriter.saveToCacheAs(Bitmap.CompressFormat.PNG, resultBitmap)
                    }.getOrDefault("")
                    if (resultPath.isBlank()) {
                        ToastUtil.show("图片保存失败")
                    } else {
                        Logger2.log("cutout-adjust", SceneGraphResultLog(activity, resultPath))
                        val bundle: Bundle = Bundle()
                        // The result carries the saved path under "path" and the edit type's name
                        // under "type".
                        bundle.putString("path", resultPath)
                        bundle.putString("type", activity.currentEditType().name)
                        ActivityNavigator.setResult(activity, bundle)
                        activity.finish()
                    }
                }
            }
        }
    }

}
