package com.milaren.asp.ui.index.fragment

import androidx.lifecycle.lifecycleScope
import com.milaren.asp.bean.JigsawItem
import com.milaren.asp.repository.JigsawTemplateRepository
import app.screen.ToastUtil

/**
 * 请求拼图模板：成功后关闭加载框并选中该模板，失败时关闭加载框并提示网络错误。
 */
internal fun DesignStudioFragment.requestTemplate(item: JigsawItem) {
    val type = item.type
    // The item's type is passed as both the id and the type. Either callback closes the loading
    // dialog, so it never stays open after the request ends.
    JigsawTemplateRepository.requestTemple2(
        scope = lifecycleScope,
        id = type,
        type = type,
        onSuccess = { entity ->
            loadingDialog?.dismiss()
            selectDesignItem(item, entity)
        },
        onError = {
            loadingDialog?.dismiss()
            ToastUtil.show("网络请求失败,请稍后再试")
        }
    )
}
