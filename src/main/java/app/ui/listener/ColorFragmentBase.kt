package app.ui.listener

import android.view.View

interface ColorFragmentBase {
    fun adjustBottomMargin(view: View)
}
