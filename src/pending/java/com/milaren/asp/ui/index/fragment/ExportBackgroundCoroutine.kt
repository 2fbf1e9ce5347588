/*
 * Scales an image so its longer side is 1200 px and centres it on a transparent 2400x2400 canvas.
 * It then saves the canvas as a PNG and opens PhotoAdjustActivity with that path and the chosen
 * adapter item serialized to JSON.
 */
package com.milaren.asp.ui.index.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import com.milaren.asp.App
import com.milaren.asp.ui.photo.PhotoAdjustActivity
import storage.DataColumnHelper
import imageload.loadBitmapSync
import kotlin.math.max
import model.AdjustParams
import json.JsonUtil

/**
 * 背景导出：将图片缩放后居中绘制到 2400x2400 的画布上，保存后跳转到 [PhotoAdjustActivity]。
 */
suspend fun MoreChangeBackgroundActivity.exportBackground(
    path: String,
    option: MoreChangeBackgroundActivity.BackgroundAdapter,
    position: Int
) {
    // The non-null assertion throws if the loader returns null.
    val bitmap = loadBitmapSync(requireActivity(), path, null)!!

    // 计算缩放比例，使图片长边等于 1200
    val targetSize = 2400
    val w0 = bitmap.width
    val h0 = bitmap.height
    val maxBase = 1200
    // Example: 3000x2000 gives a scale of 0.4 and a 1200x800 result, while 600x400 gives 2.0 and
    // is upscaled to the same size.
    val scaleBg = maxBase / maxOf(w0, h0).toFloat()
    val newW = (w0 * scaleBg).toInt()
    val newH = (h0 * scaleBg).toInt()
    val scaleBitmap = Bitmap.createScaledBitmap(bitmap, newW, newH, true)

    // 创建画布
    val canvasBitmap = Bitmap.createBitmap(targetSize, targetSize, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(canvasBitmap)

    // 将缩放后的图片居中绘制到画布
    val left0 = max((targetSize - scaleBitmap.width) / 2f, 0f)
    val top0 = max((targetSize - scaleBitmap.height) / 2f, 0f)
    canvas.drawBitmap(scaleBitmap, left0, top0, null)

    // 保存为 PNG 文件
    val canvasImagePath = DataColumnHelper.saveBitmap(Bitmap.CompressFormat.PNG, canvasBitmap, "", "")

    // 跳转到 PhotoAdjustActivity
    App.authCode = "0420"
    val params = AdjustParams().apply {
        imagePath = canvasImagePath
        jsonString = JsonUtil.toJson(option.getItem(position))
        moduleCode = "0420"
        isFromML = true
    }
    PhotoAdjustActivity.start(requireActivity(), params, -1)
}
