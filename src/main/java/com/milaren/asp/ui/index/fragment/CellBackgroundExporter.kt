/*
 * Turns a picked image into a square PNG background for one design cell, then opens the photo
 * adjust screen on it. The longer side of the image is scaled to 1200 px. The result is centred on
 * a 2400×2400 canvas, so at least 600 px of margin remains around it. The saved path and the
 * cell's item JSON are passed to PhotoAdjustActivity in mode "0420". An analytics event then
 * records the cell's color value.
 */
package com.milaren.asp.ui.index.fragment

import adapters.BitmapImageAdapter
import android.graphics.Bitmap
import android.graphics.Canvas
import com.milaren.asp.App
import com.milaren.asp.bean.SubjectsItem
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import com.umeng.analytics.MobclickAgent
import app.imageload.ViewHelpersKt as BitmapLoader
import model.AdjustParams
import storage.DataColumnHelper
import json.JsonUtil

class CellBackgroundExporter(private val fragment: DesignStudioFragment, private val imagePath: String, private val cell: BitmapImageAdapter, private val index: Int) {

    suspend fun export() {
        // Throws NullPointerException if the image cannot be loaded, which aborts the export.
        val bitmap = BitmapLoader.loadBitmapSync(fragment.requireContext(), imagePath, null, null)!!
        val width = bitmap.width
        val height = bitmap.height
        val size = 1200
        // Example: 3000×1500 gives scale 1200/3000 = 0.4, so the scaled image is 1200×600.
        val scale = size.toFloat() / maxOf(width, height)
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, (width * scale).toInt(), (height * scale).toInt(), true)
        val bgBitmap = Bitmap.createBitmap(2400, 2400, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bgBitmap)
        // 缩放后的位图居中绘制到画布上
        val left = (2400 - scaledBitmap.width) / 2f
        // For that 1200×600 image, left = 600 and top = 900, which centres it on the canvas.
        val top = (2400 - scaledBitmap.height) / 2f
        canvas.drawBitmap(scaledBitmap, maxOf(0f, left), maxOf(0f, top), null)
        val path = DataColumnHelper.saveBitmap(
            Bitmap.CompressFormat.PNG,
            bgBitmap,
            "",
            "",
        )
        // The global auth code is set to the same value as defaultShowType before the activity
        // starts.
        App.setAuthCode("0420")
        // 将保存的位图路径传递给 PhotoAdjustActivity
        PhotoAdjustActivity.start(fragment.requireActivity(), AdjustParams().apply {
            this.path = path
            data = JsonUtil.toJson(cell.getItem(index))
            defaultShowType = "0420"
            addPermissions = true
        }, -1)
        val subject = cell.getItem(index) as SubjectsItem?
        val functionName = JsonUtil.getValue(subject?.resVal, "color")?.asString ?: ""
        MobclickAgent.onEvent(fragment.activity, "design_cell_bg", functionName)
    }

}
