/*
 * Routes a newly selected photo by the current adjust type: the background modes start subject
 * recognition, and the others just reapply the jewelry filter.
 */
package app.photo.adjust

import adjust.AdjustType

import android.graphics.Bitmap
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import org.opencv.core.Mat

suspend fun PhotoAdjustActivity.selectPhotoTask(
                                        bitmap: Bitmap?,
                                        selectedMat: Mat?) {
    val viewModel = viewModel
    if (viewModel.currentType != AdjustType.remove_bg
        && viewModel.currentType != AdjustType.replace_bg
    ) {
        viewModel.applyFilter(
            filterType = JewelryFilterType.jewelry
        )
    } else {
        viewModel.startEncodeUpload("正在识别主体，请稍等...", false)
        // Replace-background keeps a mutable copy of the photo as pendingBitmap and cuts out the
        // subject, ending in cutoutAdjustCallback; remove-background only sets the source Mat.
        if (viewModel.currentType == AdjustType.replace_bg) {
            pendingBitmap = bitmap?.copy(Bitmap.Config.ARGB_8888, true)
            hasPendingBitmap = true

            viewModel.applyFilter(
                selectedMat!!,
                filterType = jewelryType(),
                isRemoveBg = true,
                callback = { mat, _ -> cutoutAdjustCallback(mat) },
                errorBack = EmptyPathCallback)
        } else {
            // This throws if selectedMat is null.
            setSourceMat(selectedMat!!)
        }
    }
}
