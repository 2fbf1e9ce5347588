package app.clicks

import android.widget.EditText
import app.featureusage.user
import com.milaren.asp.R
import dialog.DetachableView

/**
 * Body of the rename dialog: one name field, filled with the current nickname, that the confirm
 * button reads back.
 */
class EditNameContent : DetachableView() {

    override fun getLayoutRes(): Int = R.layout.dialog_edit_input_name

    override fun init() {
        contentView?.findViewById<EditText>(R.id.editInputName)?.setText(user?.nickName ?: "")
    }
}
