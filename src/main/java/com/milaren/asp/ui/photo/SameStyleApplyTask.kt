/*
 * Applies a prepared template on the main thread. It sets the template on the sticker view and
 * replaces the foreground sticker with a new one, sized and aligned from the template. The new
 * sticker is selected for editing, and the shadow view is turned on or off depending on whether
 * the template has shadow data. It runs after sameStyleFilterTask has filled the foreground and
 * item bitmaps, and it closes the loading dialog that flow left open.
 */
package com.milaren.asp.ui.photo

import android.graphics.Matrix
import android.view.View
import app.blur.RecycleTagProvider
import app.blur.StickerCreatedEvent
import app.blur.StickerRemovedEvent
import app.blur.StickerSelectedEvent
import app.blur.TemplateAppliedEvent
import com.milaren.asp.bean.ResourceValue
import com.milaren.asp.bean.ShadowBean
import com.milaren.asp.ui.photo.view.StickerAlignment
import com.milaren.asp.ui.photo.view.StickerView
import logging.Logger2

internal fun sameStyleApplyTask(
    r: ResourceValue,
    activity: PhotoAdjustActivity
) {
    r.fgImage?.enableShowReplace()
    with(activity.binding) {
        stickerView.setTemplate(r) //模板元素
        val fgImage = r.fgImage!!
        // Keeps only items of type 1 and 2, so any earlier type-3 foreground sticker is dropped
        // before the new one is added.
        stickerView.items =
            stickerView.items.filterTo(ArrayList()) { it -> it.type == 2 || it.type == 1 } //清空立体
        val stickerItem = StickerView.StickerItem()
        stickerItem.type = 3
        stickerItem.bitmap = fgImage.bitmap
        stickerItem.matrix = Matrix()
        stickerItem.width = stickerView._scaleBitmap.width
        stickerItem.height = stickerView._scaleBitmap.height
        stickerItem.rotation = 0f
        stickerItem.showReplace = true
        stickerItem.selectable = true
        stickerItem.locked = false
        stickerItem.visible = true
        stickerItem.editable = true

        // The on-screen width is the foreground's share of the template width, times the view
        // width and the display scale. For example, 500 of 1000 with view width 1080 and scale 1
        // gives 540, so a 1080-pixel bitmap gets scale 0.5.
        val stickerWidth = fgImage.width * 1f / r.width * stickerView.viewWidth * stickerView.displayMatrix.scale
        val scale = stickerWidth / fgImage.bitmap!!.width
        stickerItem.matrix.postScale(scale.toFloat(), scale.toFloat())
        var matrixV = FloatArray(9)
        stickerView.displayMatrix.getValues(matrixV)
        Logger2.post(StickerCreatedEvent(fgImage))
        Logger2.post(TemplateAppliedEvent(r))
        Logger2.post(StickerSelectedEvent(fgImage))
        Logger2.post(StickerRemovedEvent(fgImage))

        val stickerAlignmentUtils =
            StickerAlignment(stickerView.viewWidth, stickerView.viewHeight, stickerView.displayMatrix)
        // Codes 1 to 9 choose a placement; any other value leaves the item with only the scale
        // matrix.
        when (fgImage.alignment) {
            1 -> stickerAlignmentUtils.alignScaleFit(stickerItem, fgImage, r)
            2 -> stickerAlignmentUtils.alignByWidth(stickerItem, fgImage, r)
            3 -> stickerAlignmentUtils.alignRight(stickerItem, fgImage, r)
            4 -> stickerAlignmentUtils.setAlignment4(stickerItem, fgImage, r)
            5 -> stickerAlignmentUtils.setAlignment5(stickerItem, fgImage, r)
            6 -> stickerAlignmentUtils.alignCenterVertical(stickerItem, fgImage, r)
            7 -> stickerAlignmentUtils.alignCenter(stickerItem, fgImage, r)
            8 -> stickerAlignmentUtils.alignFitWithin(stickerItem, fgImage, r)
            9 -> stickerAlignmentUtils.alignTopLeft(stickerItem, fgImage, r)
        }
        stickerItem.showReplace = fgImage.isShowReplace
        // Index 0 inserts the sticker at the front of the list; any other index appends it.
        if (fgImage.index == 0) {
            stickerView.items.add(0, stickerItem)
        } else {
            stickerView.items.add(stickerItem)
        }
        stickerView.operateType = StickerView.OperateType.EDIT
        stickerView.selectedItem = stickerItem
        stickerView.invalidate()
        //设置阴影
        if (r.shadow != null) {
            r.shadow?.let { it -> activity.setShadowBean(it) }
            Logger2.post(ShadowLogMessage)
            activity.viewModel.bodyConfig = r.shadow?.let { ShadowBean.copy(it) }
            shadowView.setShowShadow(true)
        } else {
            shadowView.setShowShadow(false)
            shadowView.visibility = View.GONE
            Logger2.post(RecycleTagProvider.instance)
            shadowView._shadowBitmap?.recycle()
            shadowView._shadowBitmap = null
        }
        activity.loadingDialog?.dismiss()
    }
}
