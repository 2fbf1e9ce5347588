/*
 * Handles the confirm button for a row of the release screen's attribute list. Kind 0 is a plain
 * confirmation that closes the dialog and deletes the row at position. Any other kind reads
 * et_input and, unless the text is empty or only whitespace, stores it as the row's key, dismisses
 * the dialog and rebinds the row.
 */
package app.release

import android.content.DialogInterface
import android.widget.EditText
import com.milaren.asp.R
import com.milaren.asp.response.Attributes
import com.milaren.asp.ui.blog.ReleaseActivity
import dialog.BaseDialogFragment as BaseDialog
import statusbar.BarUtils as KeyboardUtil
import app.screen.ToastUtil

class ReleaseDialogConfirmListener(
    val receiver: ReleaseActivity.AttributeAdapter,
    val position: Int,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val it = di
                it.dismiss()
                // Removal uses the captured position, so it must still point at the intended row.
                receiver.removeAt(position)
            }

            else -> {
                val it = di
                // Only the non-zero kind requires the dialog to be a BaseDialogFragment.
                val editText = (di as BaseDialog).rootView?.findViewById<EditText?>(R.id.et_input)
                val value = editText?.text.toString()
                if (value.isEmpty())
                    ToastUtil.show("请输入")
                else {
                    // The stripped text is used only to reject whitespace-only input; the original
                    // text is what gets saved.
                    val regMatcher = value.replace("\\s".toRegex(), "")
                    if (regMatcher.isEmpty())
                        ToastUtil.show("请输入")
                    else {
                        val value0 = value
                        editText?.let {
                            KeyboardUtil.hideKeyboard(it)
                        }
                        var item = receiver.getItem(position)
                        (item as Attributes).setKey(value0)
                        (it).dismiss()
                        // Needed because the Attributes object was changed in place.
                        receiver.notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
