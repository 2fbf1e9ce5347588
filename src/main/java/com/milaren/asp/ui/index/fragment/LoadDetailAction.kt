/*
 * Takes the tapped repair item, parses its subject codes into a ResourceValue, shows the loading
 * dialog and then runs CellRetouchLauncher off the main thread with both values. The dialog is
 * shown on the calling thread before the IO work starts.
 */
package com.milaren.asp.ui.index.fragment

import android.app.Dialog
import com.milaren.asp.bean.ResourceValue
import com.milaren.asp.bean.SubjectsItem
import androidx.lifecycle.lifecycleScope
import json.JsonUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Parses the clicked item's subject codes and starts loading its resources behind the loading dialog.
class LoadDetailAction(
    private val adapter: DesignStudioFragment.RepairAdapter,
    private val position: Int,
    private val fragment: DesignStudioFragment
) : Function0<Unit> {
    override fun invoke() {
        val subjectRef = Ref.ObjectRef<SubjectsItem?>()
        subjectRef.element = adapter.getItem(position)

        val resourceRef = Ref.ObjectRef<ResourceValue?>()
        val subject: SubjectsItem? = subjectRef.element
        // With no item at this position, null subject codes are passed to the parser.
        resourceRef.element = JsonUtil.fromJson(
            ResourceValue::class.java,
            subject?.getSubjectCodes()
        )

        val dialog: Dialog? = fragment.loadingDialog
        if (dialog != null) {
            dialog.show()
        }

        // The work is tied to the fragment's lifecycle scope, so it is cancelled when the fragment
        // is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            CellRetouchLauncher(fragment, resourceRef.element, subjectRef.element).launch()
        }
    }
}
