package com.milaren.asp.ui.photo

import app.ui.menu.ShadowMenuFragment
import kotlin.jvm.internal.Ref
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.opencv.core.Mat

/**
 * The background removal of the shadow panel finished: the cut-out becomes the shadow's subject and
 * the shadow is rendered from it.
 */
class CutoutResultCallback(
    private val matS: Ref.ObjectRef<Mat>,
    private val activity: PhotoAdjustActivity,
    private val menu: Ref.ObjectRef<ShadowMenuFragment>
) : (Mat, String) -> Unit {
    override fun invoke(result: Mat, cut3DShowUrl: String) {
        activity.loadingDialog.dismiss()
        matS.element = result
        renderShadowTask(activity, false, matS, menu)
        // The cut-out's map repairs the picture's background under the shadow.
        if (cut3DShowUrl.isNotBlank()) activity.lifecycleScope.launch(Dispatchers.IO) { shadowBackgroundTask(activity, cut3DShowUrl) }
    }
}
