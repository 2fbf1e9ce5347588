package com.milaren.asp.ui.photo

import app.imageload.ViewHelpersKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Ends a portrait separation on the photo-adjust screen: the separation's submersion map (an image
 * file path) is read off the main thread as the view model's mask, then the loading dialog closes.
 */
class SubmersionMapCoroutine(
    private val activity: PhotoAdjustActivity,
    private val submersionMap: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        val mask = if (submersionMap.isBlank()) null else withContext(Dispatchers.IO) {
            ViewHelpersKt.loadOrientedMat(submersionMap)
        }
        val vm = activity.viewModel as PhotoAdjustViewModel
        if (mask != null) {
            vm.maskMat?.release()
            vm.maskMat = mask
        }
        activity.loadingDialog.dismiss()
    }
}
