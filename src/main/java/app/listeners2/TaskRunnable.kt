/*
 * Runs one deferred action chosen by kind, with target as the receiver and payload as its
 * argument, and is meant to be posted to a Handler. Kind 4 forwards a MainActivity intent to the
 * push-jump handling. Any kind that matches no branch puts a string into the annotation dialog's
 * text page and raises the keyboard for it.
 */
package app.listeners2

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import app.featureusage.PushJumpHelper
import app.tasks.NullTask
import app.ui.menu.AnnotationFragment
import app.ui.menu.AnnotationTextFragment
import com.milaren.asp.databinding.FragmentAnnotationTextBinding
import com.milaren.asp.ui.index.MainActivity
import java.util.ArrayList

/**
 * Runnable that performs one of several deferred actions, chosen by [kind].
 */
class TaskRunnable(
    val target: Any?,
    val kind: Int,
    val payload: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                (target as NullTask).javaClass
                ArrayList<Any>(0)
                throw NullPointerException()
            }
            4 -> {
                // Forward the intent to the push jump handling
                val activity = target as MainActivity
                val intent = payload as Intent
                PushJumpHelper.handleIntent(activity, intent)
            }
            else -> {
                // Put the text into the text page and show the keyboard for it
                val dialogFragment = target as AnnotationFragment
                val tag = payload as String
                // Callbacks are pushed to the pages first, before the text page is looked up and
                // used.
                dialogFragment.pushCallbacksToPages()
                // The as? cast yields null when page 1 does not exist yet or is of another type,
                // and then the whole block is skipped without any error.
                val textFragment = dialogFragment.pagerAdapter.findFragment(1) as? AnnotationTextFragment
                textFragment?.apply {
                    showText(tag, null, null)
                    (binding as FragmentAnnotationTextBinding).edtAnnotationText.requestFocus()
                    val ctx = requireContext()
                    val currentFocus = (binding as FragmentAnnotationTextBinding).edtAnnotationText.apply {
                        // The field is made focusable, including in touch mode, before the second
                        // focus request, because showSoftInput acts on a view that can hold focus.
                        isFocusable = true
                        isFocusableInTouchMode = true
                        requestFocus()
                    }
                    ctx.getSystemService(Context.INPUT_METHOD_SERVICE).let { imeManager ->
                        imeManager as InputMethodManager
                        // Flags 0 request the keyboard with no extra show behaviour.
                        imeManager.showSoftInput(currentFocus, 0)
                    }
                }
            }
        }
    }
}
