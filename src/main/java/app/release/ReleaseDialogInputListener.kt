/*
 * Confirms an input dialog by writing its et_input text into the value of the attribute row at
 * position. Empty or whitespace-only text shows a toast and keeps the dialog open; otherwise the
 * keyboard is hidden, the value is set, the dialog is dismissed and the row is rebound.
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

class ReleaseDialogInputListener(
    val receiver: ReleaseActivity.AttributeAdapter,
    val position: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        val it = di
        val editText =
            (di as BaseDialog).rootView?.findViewById<EditText?>(R.id.et_input)
        val value = editText?.text.toString()
        if (value.isEmpty())
            ToastUtil.show("请输入")
        else {
            // The whitespace-stripped copy is only a check; the original text, including its
            // spaces, is stored.
            val regMatcher = value.replace("\\s".toRegex(), "")
            if (regMatcher.isEmpty())
                ToastUtil.show("请输入")
            else {
                val input = value
                editText?.let {
                    KeyboardUtil.hideKeyboard(it)
                }
                val item = receiver.getItem(position)
                (item as Attributes).setValue(input)
                it.dismiss()
                // Rebinds only this row after the in-place change.
                receiver.notifyItemChanged(position)
            }
        }
    }
}
