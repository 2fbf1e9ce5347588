/*
 * Fetches the template for a chosen jigsaw entry on the IO dispatcher, dismisses the loading
 * dialog however the request ends, and on success passes the template to selectTemplate.
 */
package com.milaren.asp.ui.puzzle

import androidx.lifecycle.lifecycleScope
import app.screen.ToastUtil
import com.milaren.asp.bean.JigsawItem
import com.milaren.asp.repository.JigsawTemplateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun MoreJigsawActivity.showTemplate(jigsawItem: JigsawItem) {

    lifecycleScope.launch(Dispatchers.IO) {
        // The entry's type fills both type arguments; the first lambda handles failure and the
        // trailing one receives the template.
        JigsawTemplateRepository.requestTemple2(
            {
                loadingDialog?.dismiss()
                ToastUtil.show("网络请求失败,请稍后再试")
            },
            jigsawItem.type,
            jigsawItem.type,
        ) {
            loadingDialog?.dismiss()

            MoreJigsawActivity.selectTemplate(this@showTemplate, jigsawItem, it)


        }
    }
}
