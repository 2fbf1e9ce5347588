/*
 * Requests a jigsaw template for the item on the fragment's lifecycle scope; both outcomes dismiss
 * the loading dialog, then success passes the returned entity to selectDesignItem and failure
 * shows a toast.
 */
package com.milaren.asp.ui.index.fragment

import androidx.lifecycle.lifecycleScope
import com.milaren.asp.bean.JigsawItem
import com.milaren.asp.repository.JigsawTemplateRepository
import app.screen.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 请求拼图模板：成功后关闭加载框并选中该模板，失败时关闭加载框并提示网络错误。
 */
internal fun DesignStudioFragment.requestTemplate(item: JigsawItem) {
    val type = item.type
    lifecycleScope.launch(Dispatchers.IO) {
        // The item's type is passed as both token and keys.
        JigsawTemplateRepository.requestTemple2(
            token = type,
            keys = type,
            requestSuccess = { entity ->
                loadingDialog?.dismiss()
                selectDesignItem(item, entity)
            },
            requestFailed = {
                loadingDialog?.dismiss()
                ToastUtil.show("网络请求失败,请稍后再试")
            }
        )
    }
}
