package app.screen

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.easy.core.AppConfig

/**
 * Short toasts from anywhere in the app, on the application context.
 *
 * Callable from any thread: off the main thread the toast is posted to the main looper. A null or
 * empty message shows nothing.
 */
object ToastUtil {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun show(message: CharSequence?) {
        if (message.isNullOrEmpty()) return
        val text: CharSequence = message
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeAndShow(text)
        } else {
            mainHandler.post { makeAndShow(text) }
        }
    }

    private fun makeAndShow(message: CharSequence) {
        Toast.makeText(AppConfig.Instance.getContext(), message, Toast.LENGTH_SHORT).show()
    }
}

/** Shows this text as a short toast through [ToastUtil.show]. */
fun CharSequence?.showToast() = ToastUtil.show(this)
