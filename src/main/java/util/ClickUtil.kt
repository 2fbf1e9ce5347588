package util

import app.featureusage.DebouncedClickListener

/**
 * Repeat-tap guard on the app-wide click timestamp (DebouncedClickListener.lastClickTime, the one
 * the inlined checks in album/ use): true when the last accepted click is less than [interval] ms
 * ago; otherwise the click is accepted and the timestamp moves on.
 */
object ClickUtil {
    @JvmStatic
    @JvmOverloads
    fun isFastClick(interval: Long = 800L): Boolean {
        val time = System.currentTimeMillis()
        if (time - DebouncedClickListener.lastClickTime < interval) {
            return true
        }
        DebouncedClickListener.lastClickTime = time
        return false
    }
}
