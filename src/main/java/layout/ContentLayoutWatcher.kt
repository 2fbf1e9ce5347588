/*
 * Looks up the activity's root content view and records the status bar height. It registers a
 * ContentLayoutListener tied to this object for global layout changes and keeps the view's
 * FrameLayout params.
 */
package layout

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.screen.StatusBarUtil

class ContentLayoutWatcher(activity: Activity) {
    val contentView: View
    /**
     * Both heights start at 0 and are not changed here.
     */
    var lastHeight: Int = 0
    var prevHeight: Int = 0
    val statusBarHeight: Int
    val contentParams: FrameLayout.LayoutParams

    init {
        contentView =
            (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
        statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
        val listener: ViewTreeObserver.OnGlobalLayoutListener = ContentLayoutListener(this)
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(listener)
        val invoke = contentView.getLayoutParams()
        // The child of the content FrameLayout carries FrameLayout.LayoutParams, so this cast
        // relies on that parent.
        val params: FrameLayout.LayoutParams = invoke as FrameLayout.LayoutParams
        this.contentParams = params
    }
}
