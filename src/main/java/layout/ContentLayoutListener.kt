package layout

import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Keeps the watched content child as tall as the window's visible part: when the soft keyboard
 * covers more than a quarter of the root view, the child shrinks to what stays visible (plus the
 * status bar, which the visible frame leaves out); otherwise it takes the root view's height.
 */
class ContentLayoutListener(private val watcher: ContentLayoutWatcher) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val frame = Rect()
        watcher.contentView.getWindowVisibleDisplayFrame(frame)
        val visibleHeight = frame.bottom - frame.top
        if (visibleHeight == watcher.lastHeight) return
        watcher.prevHeight = watcher.lastHeight
        watcher.lastHeight = visibleHeight
        val fullHeight = watcher.contentView.rootView.height
        val covered = fullHeight - visibleHeight
        watcher.contentParams.height =
            if (covered > fullHeight / 4) visibleHeight + watcher.statusBarHeight else fullHeight
        watcher.contentView.requestLayout()
    }
}
