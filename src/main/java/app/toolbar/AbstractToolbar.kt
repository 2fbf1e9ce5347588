/*
 * Builds a vertical toolbar block for an activity: an optional status bar strip, a toolbar row
 * that the subclass supplies through createToolbar, and an optional divider, with the finished
 * LinearLayout kept as root. createView reads the visibility flags and resources, so their setters
 * only shape the layout if called before it. setBackgroundRes and setDividerVisible also update
 * views that were already built.
 */
package app.toolbar

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.easy.core.AppConfig
import com.easy.core.R
import java.lang.ref.WeakReference

abstract class AbstractToolbar : ToolBar {
    var dividerVisible = true
    var toolbarVisible = true
    var statusBarVisible = true
    var statusBarView: View? = null
    var dividerView: View? = null
    /**
     * backgroundRes paints the status bar strip, while iconRes is the toolbar background resource
     * that a subclass may apply.
     */
    var backgroundRes: Int = AppConfig.Instance.getInstance().statusBarColor
    var iconRes: Int = AppConfig.Instance.getInstance().toolbarBackgroundColor

    var root: View? = null
    override fun getRootView() = root

    /** Inflates the toolbar row placed between the status bar view and the divider. */
    abstract fun createToolbar(screen: Activity, parent: LinearLayout): Toolbar

    override fun createView(screen: Activity?): AbstractToolbar {
        WeakReference(screen)
        val container = LinearLayout(screen)
        container.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        container.orientation = LinearLayout.VERTICAL
        if (statusBarVisible) {
            statusBarView = View(screen).also {
                it.setBackgroundResource(backgroundRes)
                // The strip's height is AppConfig's position value, used as pixels.
                container.addView(
                    it,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        AppConfig.Instance.getInstance().position
                    )
                )
            }
        }
        // The subclass toolbar is built even when toolbarVisible is false; the flag only decides
        // whether it is added.
        val toolbar: Toolbar? = screen?.let { createToolbar(it, container) }
        if (toolbarVisible) {
            container.addView(toolbar)
        }
        if (dividerVisible) {
            dividerView = View(screen)
            // The height is 1 dp rounded to pixels: with density 2.75, 2.75 + 0.5 = 3.25 truncates
            // to 3 px.
            dividerView?.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (1 * screen!!.resources.displayMetrics.density + 0.5f).toInt()
            )
            dividerView!!.setBackgroundResource(R.color.toolbar_line_bg)
            container.addView(dividerView)
        }
        root = container
        return this
    }

    override fun setStatusBarVisible(visible: Boolean) = apply {
        statusBarVisible = visible
    }

    override fun setBackgroundRes(resId: Int) = apply {
        statusBarView?.setBackgroundResource(resId)
        backgroundRes = resId
    }

    override fun setToolbarVisible(visible: Boolean) = apply {
        toolbarVisible = visible
    }

    override fun setDividerVisible(visible: Boolean): AbstractToolbar {
        // The divider is hidden first and then shown if asked; before createView it is null, so
        // only the flag is stored for createView to read.
        dividerView?.visibility = View.GONE
        if (visible) {
            dividerView?.visibility = View.VISIBLE
        }
        dividerVisible = visible
        return this
    }

}
