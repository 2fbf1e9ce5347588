package com.milaren.asp.repository

import androidx.lifecycle.lifecycleScope
import com.milaren.asp.bean.SubjectsBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.base.BaseActivity

/** Loads the subject list of code in the activity's scope (cached under code as well). */
fun loadStickerTemplates(activity: BaseActivity, code: String, onError: () -> Unit, onSuccess: (SubjectsBody) -> Unit) {
    activity.lifecycleScope.launch(Dispatchers.IO) {
        getStickerTemplateRepository({ onError() }, code, code, onSuccess)
    }
}
