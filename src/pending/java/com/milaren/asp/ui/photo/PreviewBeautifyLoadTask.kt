package com.milaren.asp.ui.photo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun beautifyLoad(activity: PreviewOneKeyBeautifyImageV2Activity, authCode: String?) {
    // Only dismisses the dialog, on the main thread. authCode is unused here.
    withContext(Dispatchers.Main) {
        activity.loadingDialog?.dismiss()
    }
}
