/*
 * Supplies the InputMethodManager for an OverlayHost: invoke looks up the input method service
 * through the context of the owner's __view and casts it.
 */
package app.input

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class InputMethodProvider(
    val owner: OverlayHost
) : Lambda(0), Function0<InputMethodManager> {
    override fun invoke(): InputMethodManager {
        val systemService = owner.__view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
        return systemService as InputMethodManager
    }
}
