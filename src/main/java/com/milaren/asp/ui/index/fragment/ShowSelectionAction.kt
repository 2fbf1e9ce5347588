package com.milaren.asp.ui.index.fragment

import android.app.Dialog
import app.authority.PuzzleTemplateCache
import com.milaren.asp.bean.JigsawItem
import com.milaren.asp.bean.PuzzleTemplate
import kotlin.jvm.internal.Ref

// Uses the cached template of the item if there is one, otherwise requests it behind the loading dialog.
class ShowSelectionAction(
    private val fragment: DesignStudioFragment,
    private val ref: Ref.ObjectRef<JigsawItem?>
) : Function0<Unit> {
    override fun invoke() {
        // Relies on the listener having rejected null items; the action runs only with a non-null
        // element.
        val cachedTemplate: PuzzleTemplate? = PuzzleTemplateCache.getPuzzleTemplate(ref.element!!.getType())
        // On a cache miss the request is launched and the dialog shows until it finishes; on a hit
        // the item is selected immediately without any dialog.
        if (cachedTemplate == null) {
            val dialog: Dialog? = fragment.loadingDialog
            if (dialog != null) {
                dialog.show()
            }
            fragment.requestTemplate(ref.element!!)
        } else {
            fragment.selectDesignItem(ref.element!!, cachedTemplate)
        }
    }
}
