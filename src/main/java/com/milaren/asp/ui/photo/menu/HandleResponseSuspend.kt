/*
 * Fills the tab strip and color list from a parsed subjects response. It forwards a failure
 * through onError when the response is null or its status or code is not 200. While it builds the
 * tabs, it records where the current subject sits and where the first solid white item sits.
 * Afterwards it selects the initial tab, fills the adapter, applies the selected color, attaches
 * the tab listener and resolves any pending white selection.
 */
package com.milaren.asp.ui.photo.menu

import app.imageload.ViewHelpersKt
import com.milaren.asp.bean.SubjectsBody
import com.milaren.asp.databinding.FragmentMenuPhotoAdjustChangeSingleBgBinding
import com.milaren.asp.net.CustomException
import com.milaren.asp.net.NetResponseBody
import json.JsonUtil
import kotlin.jvm.internal.Ref
import logging.Logger2
import app.ui.menu.SingleBgFragment
import app.ui.menu.SubjectsLogMessage
import app.ui.menu.TabSwitchListener
import java.util.Locale

suspend fun SingleBgFragment.handleResponseSuspend(
    response: NetResponseBody<SubjectsBody?>?,
    onError: suspend (Throwable) -> Unit,
) {
    if (response == null) {
        onError(Throwable("响应解析失败"))
        return
    }
    if (response.status != "200" || response.code != "200") {
        if (response.code == "406") {
            onError(CustomException(response.message, response.code, null))
        } else {
            onError(CustomException(response.message, response.code, null))
        }
        return
    }
    // Both checks passed at this point, so the body is taken as present; a null body throws here.
    val body = response.body!!
    groups = body.subjects
    whiteTabPosition = -1
    whiteItemPosition = -1
    // Ref holders let the nested forEachIndexed lambdas write these positions. The tab stays 0 and
    // the item stays -1 when no item matches currentSubject, and a later match overwrites an
    // earlier one.
    val initTabPosition = Ref.IntRef()
    val initItemPosition = Ref.IntRef()
    initItemPosition.element = -1
    val bindingRef = binding as FragmentMenuPhotoAdjustChangeSingleBgBinding
    val binding = bindingRef
    body.subjects.forEachIndexed { index, subject ->
        val tab = binding.includeLayout.tbLayout.newTab()
        tab.text = subject.name
        binding.includeLayout.tbLayout.addTab(tab)
        subject.items.forEachIndexed { index2, item ->
            if (currentSubject?.code == item.code) {
                initTabPosition.element = index
                initItemPosition.element = index2
            }
            // Remember the position of the first solid white color.
            if (whiteItemPosition < 0) {
                // A missing gradientType counts as a single color, the same as 0; any other value
                // skips the item.
                val gradientType = JsonUtil.getValue(item.resVal, "gradientType")?.asInt
                val isSingleColor = gradientType == null || gradientType == 0
                if (isSingleColor) {
                    val colorHex = JsonUtil.getValue(item.resVal, "color")?.asString
                    if (colorHex != null) {
                        // Normalizing lets "#ffffff", " FFFFFF" and "ffffffff" all match, and
                        // other spellings fall back to parseColorOrDefault equalling opaque white.
                        val normalized = colorHex.trim().removePrefix("#").uppercase(Locale.ROOT)
                        val isWhite = normalized == "FFFFFF" ||
                            normalized == "FFFFFFFF" ||
                            ViewHelpersKt.parseColorOrDefault(colorHex) == 0xFFFFFFFF.toInt()
                        if (isWhite) {
                            whiteTabPosition = index
                            whiteItemPosition = index2
                        }
                    }
                }
            }
        }
    }

    Logger2.i("cutout-adjust", SubjectsLogMessage(body, initTabPosition, initItemPosition, this))
    // With no match, tab 0 is selected and its items are shown with selectedPosition -1, and no
    // color is applied.
    val currentSubjectItems = body.subjects.getOrNull(initTabPosition.element)?.items
    binding.includeLayout.tbLayout.getTabAt(initTabPosition.element)?.select()
    colorAdapter.selectedPosition = initItemPosition.element
    colorAdapter.submitList(currentSubjectItems)
    if (initItemPosition.element >= 0) {
        val resVal = currentSubjectItems?.get(initItemPosition.element)?.resVal
        applyBackgroundColor(resVal)
    }
    binding.includeLayout.tbLayout.addOnTabSelectedListener(TabSwitchListener(this, body))
    // When the first white item is on a different tab from the initial one, that tab is selected
    // after the listener is attached. In every other case applyPendingWhiteSelection runs with the
    // initial tab index.
    if (pendingWhiteSelection) {
        val whiteTab = whiteTabPosition
        if (whiteTab >= 0 && initTabPosition.element != whiteTab) {
            binding.includeLayout.tbLayout.getTabAt(whiteTab)?.select()
        } else {
            applyPendingWhiteSelection(initTabPosition.element)
        }
    } else {
        applyPendingWhiteSelection(initTabPosition.element)
    }
}
