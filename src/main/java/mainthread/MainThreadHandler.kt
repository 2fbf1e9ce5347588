/*
 * Builds a Handler on a given looper, preferring an asynchronous one; the object's initializer
 * does this once for the main looper and discards any failure.
 */
package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {

    const val ZERO=0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        runCatching {
            createMainHandler(Looper.getMainLooper())
        }
    }

}

/** Creates an asynchronous [Handler] for [looper], falling back to a plain one when that is not available. */
fun createMainHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // From API 28, createAsync is invoked reflectively as a static method, so a null receiver
        // is passed.
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
    // Older releases may lack this constructor; only NoSuchMethodException falls through to the
    // plain Handler below.
    try {
        return Handler::class.java.getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
        ).newInstance(looper, null as Handler.Callback?, true)
    } catch (ignored: NoSuchMethodException) {
    }
    return Handler(looper)
}
