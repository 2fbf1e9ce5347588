/*
 * Applies the text typed into an input dialog to one row of the release screen's attribute list.
 * Kind 0 stores the text as the row's key, and any other kind stores it as the row's value. Input
 * is checked the same way in both branches: empty or whitespace-only text shows a toast and leaves
 * the dialog open. Otherwise the keyboard is hidden, the row's Attributes is updated, the dialog
 * is dismissed and the row is redrawn.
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

/**
 * The position is captured when the listener is built, so it must still index the same adapter row
 * when the button is pressed.
 */
class DialogInputClickListener(
    val receiver: ReleaseActivity.AttributeAdapter,
    val position: Int,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val it = di
                // The cast requires the dialog to be a BaseDialogFragment whose layout holds the
                // et_input field.
                var editText =
                    (di as BaseDialog).rootView?.findViewById<EditText?>(R.id.et_input)
                var value = editText?.text.toString()
                if (value.isEmpty())
                    ToastUtil.show("请输入")
                else {
                    // This strips every whitespace character only for the check: "   " becomes ""
                    // and is rejected, while " a " passes and is stored with its spaces, because
                    // value is saved, not regMatcher.
                    var regMatcher = value.replace("\\s".toRegex(), "")
                    if (regMatcher.isEmpty())
                        ToastUtil.show("请输入")
                    else {
                        editText?.let {
                            KeyboardUtil.hideKeyboard(it)
                        }
                        var item = receiver.getItem(position)
                        (item as Attributes).setKey(value)
                        (di as BaseDialog).dismiss()
                        // The model object changed in place, so the adapter must be told to rebind
                        // this row.
                        receiver.notifyItemChanged(position)
                    }
                }
            }

            else -> {
                val it = di
                var editText =
                    (di as BaseDialog).rootView?.findViewById<EditText?>(R.id.et_input)
                var value = editText?.text.toString()
                if (value.isEmpty())
                    ToastUtil.show("请输入")
                else {
                    var regMatcher = value.replace("\\s".toRegex(), "")
                    if (regMatcher.isEmpty())
                        ToastUtil.show("请输入")
                    else {
                        editText?.let {
                            KeyboardUtil.hideKeyboard(it)
                        }
                        // The key is left untouched; only the value changes, then the row is
                        // rebound.
                        var item = receiver.getItem(position)
                        (item as Attributes).setValue(value)
                        (it as BaseDialog).dismiss()
                        receiver.notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
