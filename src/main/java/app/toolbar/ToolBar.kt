package app.toolbar

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.easy.core.AppConfig

/**
 * The page toolbar that PageConfig puts on top of a screen: a status-bar strip, the toolbar row and
 * a divider, built by createView. Builder holds a page's settings and makes the toolbar from
 * AppConfig.targetClass.
 */
interface ToolBar {
    var toolbarBgView: ImageView?

    fun getRootView(): View?

    fun createView(screen: Activity?): ToolBar

    fun setStatusBarVisible(visible: Boolean): ToolBar

    fun setBackgroundRes(resId: Int): ToolBar

    fun setToolbarVisible(visible: Boolean): ToolBar

    fun setDividerVisible(visible: Boolean): ToolBar

    fun applyDefaultTheme()

    fun setTitle(title: CharSequence?)

    /** Shows or hides the whole built toolbar; before createView nothing changes. */
    fun setVisible(visible: Boolean) {
        getRootView()?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A page's toolbar settings; the toolbar is added only when the strip or the row shows. */
    class Builder {
        @JvmField
        var statusBarVisible = true

        @JvmField
        var toolbarVisible = true

        @JvmField
        var dividerVisible = true

        @JvmField
        var backgroundRes: Int = AppConfig.Instance.getInstance().statusBarColor

        /** A new toolbar of the configured class, or null when it cannot be made. */
        fun build(): ToolBar? {
            return try {
                AppConfig.Instance.getInstance().targetClass.getDeclaredConstructor().newInstance()
            } catch (e: ReflectiveOperationException) {
                e.printStackTrace()
                null
            }
        }
    }
}
