package com.milaren.asp.repository

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ui.base.BaseActivity

/** Checks whether the user's birthday is set (fetchCheckBirthAvailable), in the activity's lifecycleScope. */
object CheckBirthAvailableRepository {

    @JvmStatic
    fun checkBirthAvailable(activity: BaseActivity, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        activity.lifecycleScope.launch {
            fetchCheckBirthAvailable({ onError(it) }, onSuccess)
        }
    }
}
