/*
 * Collects the candidate effects that share the picked item's code, renders a preview bitmap for
 * each off the main thread, and opens the preview screen. Selection is tracked by subject id,
 * because rendering can drop candidates and shift indices between the candidate list and the
 * rendered list.
 */
package com.milaren.asp.ui.solvoRia

import android.app.Activity
import com.milaren.asp.ui.solvoRia.SolvoRiaMoreEffectActivity.EffectItem
import android.graphics.Bitmap
import android.os.Bundle
import logging.Logger2
import navigation.ActivityNavigator
import app.screen.ToastUtil
import com.milaren.asp.ui.photo.PreviewOneKeyBeautifyImageV2Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 取对应 Tab 缓存中与 item 同 code 的项（过滤掉 subject 为 null 的项），
 * 先抠图，再对每个 item 按 subject 渲染生成预览图，
 * 跳转到 PreviewOneKeyBeautifyImageV2Activity 预览，
 * 返回 RESULT_OK 时才把选中的效果应用回来。
 */
internal suspend fun SolvoRiaMoreEffectActivity.openPreview(item: EffectItem, fallbackBitmap: Bitmap) {
    // A blank code means there are no siblings to look up, so only the picked item is previewed.
    val effectItems = if (item.code.isBlank()) {
        listOf(item)
    } else {
        (cacheMap[item.tab]?.items.orEmpty()).filter {
            it.subject != null && it.code == item.code
        }.ifEmpty {
            listOf(item)
        }
    }
    if (effectItems.isEmpty()) {
        loadingDialog.dismiss()
        ToastUtil.show("效果图生成失败")
        return
    }
    // If no candidate matches the picked subject id, indexOfFirst gives -1, and this clamps it to
    // 0, the first candidate.
    val selectedIndex = effectItems.indexOfFirst { it.subject?.id == item.subject?.id }.coerceAtLeast(0)
    // 在后台线程抠图并生成预览图
    val sourceBitmap = cutoutBitmap ?: defaultCutout ?: fallbackBitmap
    // Any failure in cutout or rendering becomes an empty result, so the code below logs it and
    // shows the failure toast.
    val generatedResult = runCatching {
        withContext(Dispatchers.Default) {
            val baseBitmap = runCutout(sourceBitmap, item.tab)
            effectItems.mapNotNull { effectItem ->
                val subject = effectItem.subject ?: return@mapNotNull null
                // Candidates whose rendering returns null are dropped, so the rendered list can be
                // shorter than effectItems.
                val resultBitmap = renderSubject(baseBitmap, subject, effectItem.tab) ?: return@mapNotNull null
                effectItem to resultBitmap
            }
        }
    }
    generatedResult.exceptionOrNull()?.let {
        Logger2.info("FineMoreEffect") { "openPreview cutout_failed tab=${item.tab} error=${it.message}" }
    }
    val generatedItems = generatedResult.getOrNull().orEmpty()
    loadingDialog.dismiss()
    if (generatedItems.isEmpty()) {
        ToastUtil.show("效果图生成失败")
        return
    }
    val effectItemsResult = generatedItems.map { it.first }
    val effectBitmaps = ArrayList(generatedItems.map { it.second })
    val previewSelectedItem = effectItems.getOrNull(selectedIndex) ?: item
    // For example, with candidates A, B, C and B picked at index 1, a failed render of A leaves B,
    // C, so B's preview index becomes 0.
    val previewSelectedIndex = effectItemsResult.indexOfFirst { it.subject?.id == previewSelectedItem.subject?.id }
        .coerceAtLeast(0)
    // PreviewOneKeyBeautifyImageV2Activity 借用静态字段传图（成功渲染才会写入）
    PreviewOneKeyBeautifyImageV2Activity.defaultTag = ""
    PreviewOneKeyBeautifyImageV2Activity.imagePaths = ArrayList()
    PreviewOneKeyBeautifyImageV2Activity.sourceBitmaps = effectBitmaps
    PreviewOneKeyBeautifyImageV2Activity.sourceBitmap = previewCutout ?: fallbackBitmap
    val params = Bundle().apply {
        // This keeps the position within the bitmap list; with two bitmaps, the highest value is
        // 1.
        putInt("position", previewSelectedIndex.coerceAtMost(effectBitmaps.lastIndex.coerceAtLeast(0)))
    }
    ActivityNavigator.startActivity(
        this@openPreview,
        PreviewOneKeyBeautifyImageV2Activity::class.java,
        params
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // If the result carries no data, the position the preview opened at is kept.
            val newIndex = activityResult.data
                ?.getIntExtra("position", previewSelectedIndex) ?: previewSelectedIndex
            // An index outside the rendered list falls back to the item the preview opened at.
            val chosen = effectItemsResult.getOrNull(newIndex) ?: previewSelectedItem
            applySelection(chosen)
        }
    }
}
