/*
 * Measures usable screen space. getContentHeight classifies the display once as tall when the long
 * side of the real size divided by the short side is at least 1.97. Tall screens then use the real
 * display height; other screens use displayMetrics.heightPixels. Either way the status bar height
 * is subtracted. initialized and isTallScreen live on this object, so the classification is
 * computed only on the first call. The two status-bar readers, by reflection and by a public
 * identifier lookup, both return 0 when the lookup fails.
 */
package app.screen

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import com.easy.core.AppConfig
import java.lang.reflect.Field

object StatusBarUtil {

    private var initialized = false

    /**
     * 可用空间
     */
    fun getContentHeight(activity: Context): Int {
        // Sizes come from the application context held by AppConfig; the activity argument is used
        // only for the status bar height.
        val context = AppConfig.Instance.getContext()

        if (!initialized) {
            initialized = true
            isTallScreen = false // 默认为非全面屏
            val metrics = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.run { Point().also { getRealSize(it) } }
            val width = metrics.x
            val height = metrics.y
            val w: Float; val h: Float
            // Orientation-independent ratio: 1080x2340 gives 2.17, which is tall, while 1080x1920
            // gives 1.78, which is not.
            if (width < height) {
                w = width.toFloat()
                h = height.toFloat()
            } else {
                w = height.toFloat()
                h = width.toFloat()
            }
            if (h / w >= 1.97f) isTallScreen = true // 是全面屏
        }

        val height = if (!isTallScreen) {
            context.resources.displayMetrics.heightPixels
        } else {
            // The array is new on each call, so its slot is always null and the real size is
            // fetched every time; index 0 is portrait, and 1 equals ORIENTATION_PORTRAIT.
            val metrics = arrayOfNulls<Point>(2)
            val orientation: Int = context.resources.configuration.orientation
            if (metrics[if (orientation == Configuration.ORIENTATION_PORTRAIT) 0 else 1] == null) {
                metrics[if (orientation == 1) 0 else 1] =
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let {
                        val dp = Point()
                        it.defaultDisplay.getRealSize(dp)
                        dp
                    }
            }
            metrics[if (orientation == 1) 0 else 1]?.y ?: 0
        }
        // For example, a real height of 2340 with an 80 px status bar returns 2260.
        return height.minus(getStatusBarHeight(activity))
    }

    /**
     * 状态栏高度，通过反射读取系统资源
     */
    fun getStatusBarHeight(context: Context): Int {
        var c: Class<*>
        var obj: Any
        var field: Field
        var x: Int
        var statusBarHeight = 0
        try {
            c = Class.forName("com.android.internal.R\$dimen")
            obj = c.newInstance()
            field = c.getField("status_bar_height")
            // The static field holds a resource id, read as an Int through its string form.
            x = Integer.parseInt(field.get(obj).toString())
            statusBarHeight = context.resources.getDimensionPixelSize(x)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        return statusBarHeight
    }

    fun getStatusBarHeightFromRes(activity: Context): Int {
        var result = 0
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when no such dimen exists.
        if (resourceId > 0) {
            result = activity.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun getScreenWidth(activity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        val wm = activity.windowManager
        val display = wm.defaultDisplay
        display.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    // 是否是全面屏
    private var isTallScreen = false
}
