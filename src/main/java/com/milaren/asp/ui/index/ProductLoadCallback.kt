/*
 * Handles the material request for PublishProductActivity. On success it closes the loading
 * dialog, puts the cached material from MaterialProvider into the shared reference and opens the
 * material picker with it. On failure it closes the dialog and shows a try-later toast.
 */
package com.milaren.asp.ui.index

import com.milaren.asp.bean.MaterialBean
import com.milaren.asp.net.NetCallback
import com.milaren.asp.net.NetResponseBody
import kotlin.jvm.internal.Ref
import app.featureusage.MaterialProvider
import app.screen.ToastUtil

class ProductLoadCallback(
    private val activity: PublishProductActivity,
    private val ref: Ref.ObjectRef<MaterialBean>
) : NetCallback<MaterialBean>() {
    override fun onSuccess(response: MaterialBean?) {
        val bean: MaterialBean? = response
        activity.loadingDialog?.dismiss()
        // Writing into the shared ObjectRef lets whoever holds the same reference see the material
        // passed on.
        ref.element = MaterialProvider.loadCachedMaterial()
        activity.goSelectMaterial(ref.element!!)
    }

    public override fun onError(code: String?, responseString: String?, error: NetResponseBody<*>?) {
        activity.loadingDialog?.dismiss()
        ToastUtil.show("请求失败,请稍后再试")
    }
}
